// Stand-in for the lifecycle library's data observer (library piece), written from its callers.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
