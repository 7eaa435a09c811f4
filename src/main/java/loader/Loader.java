/*
 * Keeps the current request and marks completion, clearing the request on finish.
 */
package loader;

public class Loader extends androidx.lifecycle.ViewModel {
    public LoadRequest request;
    public boolean finished;

    public void finish() {
        request = null;
        finished = true;
    }
}
