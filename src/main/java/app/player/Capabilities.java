/*
 * Reports whether an integer command is supported.
 */
package app.player;

public interface Capabilities {
    boolean supports(int command);
}
