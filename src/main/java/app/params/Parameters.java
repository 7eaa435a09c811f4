/*
 * Immutable track selection parameters taken from a builder's current values.
 */
package app.params;

public final class Parameters {
    public final int rendererIndex;
    public final int groupIndex;
    public final int trackIndex;
    public final String[] trackIds;
    public final boolean allowFallback;
    public Parameters(ParametersBuilder builder) {
        this.rendererIndex = builder.rendererIndex;
        this.groupIndex = builder.groupIndex;
        this.trackIndex = builder.trackIndex;
        // Cloned so that later changes to the builder's array do not reach this object.
        this.trackIds = builder.trackIds.clone();
        this.allowFallback = builder.allowFallback;
    }
}
