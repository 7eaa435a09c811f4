// Stand-in for the media engine's renderer capability flags (library piece), written from its callers.
package capabilities;

public final class Capabilities {
    private Capabilities() {
    }

    public static int create(int formatSupport, int adaptive, int tunneling, int hardware) {
        return (formatSupport & 7) | adaptive | tunneling | hardware;
    }
}
