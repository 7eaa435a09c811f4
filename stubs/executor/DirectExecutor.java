// Stand-in for the image loading library's direct executor (library piece), written from its callers.
package executor;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
