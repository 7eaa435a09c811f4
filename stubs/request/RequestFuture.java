// Stand-in for the image loading library's request future (library piece), written from its callers.
package request;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class RequestFuture {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object resource;
    private Exception error;

    public void onResourceReady(Object resource) {
        this.resource = resource;
        done.countDown();
    }

    public void onLoadFailed(Exception error) {
        this.error = error;
        done.countDown();
    }

    public Object get() throws InterruptedException, ExecutionException {
        // Waits at most 30 seconds here; the library's get() without arguments waits without
        // limit.
        if (!done.await(30, TimeUnit.SECONDS)) throw new ExecutionException(new java.util.concurrent.TimeoutException());
        if (error != null) throw new ExecutionException(error);
        return resource;
    }
}
