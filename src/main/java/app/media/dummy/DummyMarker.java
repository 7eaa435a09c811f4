/*
 * Marker interface with no methods.
 */
package app.media.dummy;

public interface DummyMarker {
}
