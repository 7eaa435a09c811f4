// Stand-in for the media engine's subtitle parser output options (library piece), written from its callers.
package subtitle;

public final class OutputOptions {
    private static final OutputOptions ALL_CUES = new OutputOptions();

    public static OutputOptions allCues() {
        return ALL_CUES;
    }
}
