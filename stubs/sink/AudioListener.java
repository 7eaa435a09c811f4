// Stand-in for the media engine's audio sink listener (library piece).
package sink;

public interface AudioListener {
    void onPositionDiscontinuity();
}
