/*
 * Mutable builder for Parameters, either starting from defaults or copying an existing instance.
 */
package app.params;

public final class ParametersBuilder {
    public int rendererIndex = -1;
    public int groupIndex = -1;
    public int trackIndex = -1;
    public String[] trackIds = new String[0];
    public boolean allowFallback = true;
    public ParametersBuilder(Parameters parameters) {
        // With null, the defaults stay: every index is -1, trackIds is empty and allowFallback is
        // true.
        if (parameters == null) return;
        rendererIndex = parameters.rendererIndex;
        groupIndex = parameters.groupIndex;
        trackIndex = parameters.trackIndex;
        trackIds = parameters.trackIds.clone();
        allowFallback = parameters.allowFallback;
    }
    public ParametersBuilder setRendererIndex(int rendererIndex) {
        this.rendererIndex = rendererIndex;
        return this;
    }
    public ParametersBuilder setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
        return this;
    }
    public ParametersBuilder setTrackIds(String[] trackIds) {
        // Stores a copy, so the caller may reuse its array. A null array throws.
        this.trackIds = trackIds.clone();
        return this;
    }
}
