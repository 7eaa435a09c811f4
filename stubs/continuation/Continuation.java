// Stand-in for the coroutine library's continuation (library piece), written from its callers.
package continuation;

import context.Context;
import context.Resumable;

public interface Continuation extends Resumable {
    Context getContext();
}
