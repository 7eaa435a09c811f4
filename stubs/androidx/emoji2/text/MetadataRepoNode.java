// Stand-in for emoji2's metadata trie node (library piece), written from its callers.
package androidx.emoji2.text;

import android.util.SparseArray;

public final class MetadataRepoNode {
    private final SparseArray<MetadataRepoNode> children;
    public EmojiMetadata data;

    public MetadataRepoNode(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    public MetadataRepoNode get(int codepoint) {
        return children.get(codepoint);
    }

    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        MetadataRepoNode node = get(codepoint);
        if (node == null) {
            node = new MetadataRepoNode(1);
            children.put(codepoint, node);
        }
        if (end > start) node.put(metadata, start + 1, end);
        else node.data = metadata;
    }
}
