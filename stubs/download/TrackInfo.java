// Stand-in for the media engine's download helper's single-track selection (library piece), written from its callers.
package download;

import items.ItemGroup;

public class TrackInfo {
    public final int groupIndex;
    public final ItemGroup group;
    public final int trackIndex;
    public final DownloadController controller;
    public final int value;

    public TrackInfo(int groupIndex, ItemGroup group, int trackIndex, DownloadController controller, int value) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.controller = controller;
        this.value = value;
    }
}
