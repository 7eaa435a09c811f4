/*
 * Lifecycle states of a download, from waiting through running to done or failed.
 */
package app.download.result;

public enum Status {
    WAITING, RUNNING, DONE, FAILED
}
