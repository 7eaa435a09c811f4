// Stand-in for leanback's saved child states (library piece), written from its callers.
package viewstate;

public class ChildStates {
    public Object cache;
}
