/*
 * Context key identified by one ThreadLocal instance, compared by reference.
 */
package app.coroutine;

import context.Key;

public final class ThreadLocalKey implements Key {
    public final ThreadLocal threadLocal;
    public ThreadLocalKey(ThreadLocal threadLocal) { this.threadLocal = threadLocal; }
    @Override
    public boolean equals(Object obj) {
        // Two keys are equal only when they wrap the very same ThreadLocal object, not merely
        // equal ones.
        return obj instanceof ThreadLocalKey && ((ThreadLocalKey) obj).threadLocal == threadLocal;
    }
    @Override
    public int hashCode() { return System.identityHashCode(threadLocal); }
}
