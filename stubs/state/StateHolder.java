// Stand-in for the media engine's shared task state (library piece), written from its callers.
package state;

public class StateHolder {
    public Object value;
    public Object result;
    public Object handler;
    public Object callback;
    public Object target;
    public Object items;
}
