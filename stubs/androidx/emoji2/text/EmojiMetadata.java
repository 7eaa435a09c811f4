// Stand-in for emoji2's EmojiMetadata (library piece), written from its callers.
package androidx.emoji2.text;

import app.ui.EmojiMetadataRepo;
import fontmeta.MetadataList;

public final class EmojiMetadata {
    public final EmojiMetadataRepo repo;
    public final int index;

    public EmojiMetadata(EmojiMetadataRepo repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataList.Item getMetadataItem() {
        // Allocates a new item on each call, where emoji2 reuses a thread-local one.
        return ((MetadataList) repo.primary).list(new MetadataList.Item(), index);
    }

    public int getCodepointsLength() {
        return getMetadataItem().codepointsLength();
    }

    public int getCodepointAt(int i) {
        return getMetadataItem().codepoints(i);
    }
}
