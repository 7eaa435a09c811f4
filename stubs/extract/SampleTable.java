// Stand-in for the media engine's constant-rate sample table (library piece), written from its callers.
package extract;

public class SampleTable {
    public final int sampleRate;
    public final long sampleCount;

    public SampleTable(int sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
