/*
 * Declares an entry callback type with no methods.
 */
package listener;

public interface EntryCallback {
}
