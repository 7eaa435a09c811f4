package loader;

public class Loader extends androidx.lifecycle.OoOo0O0oOo0oO0Oo_2 {
    public LoadRequest request;
    public boolean finished;

    public void finish() {
        request = null;
        finished = true;
    }
}
