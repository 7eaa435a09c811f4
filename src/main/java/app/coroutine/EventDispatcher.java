/*
 * Forwards a result to a Resumable by calling its resumeWith method.
 */
package app.coroutine;

import context.Resumable;

public final class EventDispatcher {
    public static void dispatch(Object result, Resumable resumable) { resumable.resumeWith(result); }
}
