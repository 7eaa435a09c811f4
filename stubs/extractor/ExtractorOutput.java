// Stand-in for the media engine's extractor output (library piece): creates and keeps one track output per id.
package extractor;

import android.util.SparseArray;

import source.SourceOutput;

public class ExtractorOutput implements SourceOutput {
    public final SparseArray<TrackOutput> tracks = new SparseArray<>();

    public TrackOutput track(int id, int type) {
        TrackOutput track = tracks.get(id);
        if (track == null) tracks.put(id, track = new TrackOutput(id, type));
        return track;
    }
}
