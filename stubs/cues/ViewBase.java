// Stand-in for the media engine's clearable cue holder (library piece), written from its callers.
package cues;

public interface ViewBase {
    void clear();
}
