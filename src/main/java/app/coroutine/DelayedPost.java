/*
 * Carries one value for one ThreadLocal as a single-element context, keyed by a ThreadLocalKey
 * built from that thread local. Because key lookup, removal and folding all compare against or
 * pass only this element, it acts as a context of size one. updateThreadContext writes the value
 * into the calling thread's slot and hands back whatever was there before.
 */
package app.coroutine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import composition.ContextUtils;
import context.Context;
import context.Element;
import context.EmptyContext;
import context.Key;
import kotlin.jvm.functions.Function2;
import values.Value;

public final class DelayedPost implements Element {
    @NonNull
    public final Value value;

    @NonNull
    public final ThreadLocalKey key;

    @NonNull
    public final ThreadLocal threadLocal;

    public DelayedPost(@NonNull Value value, @NonNull ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        // The key is derived from the thread local, so this element's identity in a context
        // follows the thread local, not the value.
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    @NonNull
    public final Context minusKey(@NonNull Key key) {
        // Removing this element's own key leaves an empty context; any other key leaves this
        // element unchanged.
        return this.key.equals(key) ? EmptyContext.instance : this;
    }

    @Override
    @NonNull
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, @NonNull Function2 operation) {
        // A single element folds in one step: the operation runs once, with the initial
        // accumulator and this element.
        return operation.invoke(initial, this);
    }

    @Override
    @Nullable
    public final Element get(@NonNull Key key) {
        // Returns this element only for a matching key and null otherwise.
        return this.key.equals(key) ? this : null;
    }

    @Override
    public final Context plus(@NonNull Context context) {
        return ContextUtils.defaultPlus(this, context);
    }

    // Installs the value in the thread local and returns the previous one.
    @Nullable
    public final Object updateThreadContext(@NonNull Context context) {
        // The old value is read before the set, so the caller gets the prior slot content, which
        // is null if nothing was set and the thread local has no initial value.
        Object oldValue = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return oldValue;
    }

    @Override
    @NonNull
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}
