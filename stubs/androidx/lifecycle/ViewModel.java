// Stand-in for the lifecycle library's ViewModel base (library piece), written from its callers.
package androidx.lifecycle;

public class ViewModel {
}
