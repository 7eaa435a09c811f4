// Stand-in for the UPnP library's audio rendering control marker (library piece), written from its callers.
package renderer;

public interface AudioControl {
}
