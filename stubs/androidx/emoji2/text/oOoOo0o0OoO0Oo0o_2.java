// Stand-in for emoji2's EmojiMetadata (library piece), written from its callers.
package androidx.emoji2.text;

import app.ui.EmojiMetadataRepo;
import fontmeta.MetadataList;

public final class oOoOo0o0OoO0Oo0o_2 {
    public final EmojiMetadataRepo repo;
    public final int index;

    public oOoOo0o0OoO0Oo0o_2(EmojiMetadataRepo repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataList.Item oOoOoOo0oOo0o0oO() {
        return ((MetadataList) repo.primary).list(new MetadataList.Item(), index);
    }

    public int oOo0oOo0Oo0oO0Oo() {
        return oOoOoOo0oOo0o0oO().codepointsLength();
    }

    public int getCodepointAt(int i) {
        return oOoOoOo0oOo0o0oO().codepoints(i);
    }
}
