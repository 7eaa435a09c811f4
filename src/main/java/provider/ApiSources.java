/*
 * Holds the current ApiSource in a reassignable static field.
 */
package provider;

public final class ApiSources {
    public static ApiSource current = new ApiSource("");
}
