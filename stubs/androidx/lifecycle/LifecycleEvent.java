// Stand-in for the lifecycle library's lifecycle event enum (library piece), written from its callers.
package androidx.lifecycle;

public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
