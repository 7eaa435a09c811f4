/*
 * Pairs a value with an exception, both fixed at creation.
 */
package result;

public class Result {
    public final Object value;
    public final Exception error;

    public Result(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
