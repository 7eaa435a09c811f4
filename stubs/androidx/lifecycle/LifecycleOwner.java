// Stand-in for the lifecycle library's LifecycleOwner (library piece), written from its callers.
package androidx.lifecycle;

public interface LifecycleOwner {
}
