// Stand-in for emoji2's metadata trie node (library piece), written from its callers.
package androidx.emoji2.text;

import android.util.SparseArray;

public final class OoOoO0o0oO0O0O0O_2 {
    private final SparseArray<OoOoO0o0oO0O0O0O_2> children;
    public oOoOo0o0OoO0Oo0o_2 data;

    public OoOoO0o0oO0O0O0O_2(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    public OoOoO0o0oO0O0O0O_2 get(int codepoint) {
        return children.get(codepoint);
    }

    public void oOoOoOoOoOoOoO0o(oOoOo0o0OoO0Oo0o_2 metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        OoOoO0o0oO0O0O0O_2 node = get(codepoint);
        if (node == null) {
            node = new OoOoO0o0oO0O0O0O_2(1);
            children.put(codepoint, node);
        }
        if (end > start) node.oOoOoOoOoOoOoO0o(metadata, start + 1, end);
        else node.data = metadata;
    }
}
