// Stand-in for the media engine's SEI sample consumer (library piece), written from its callers.
package extract;

public interface SampleCallback {
    void onSample(long timeUs, util.ByteData data);
}
