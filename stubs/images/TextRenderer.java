// Stand-in for the image library's generated request manager (library piece): the base manager built by the same arguments.
package images;

import android.content.Context;

import com.bumptech.glide.manager.oOoOo0O0Oo0o0OoO_2;

import subtitle.factory.SubtitleParserFactory;

public class TextRenderer extends com.bumptech.glide.oOoOoOo0oO0oO0o0_2 {
    public TextRenderer(com.bumptech.glide.oOo0oOo0Oo0oO0Oo_2 glide, oOoOo0O0Oo0o0OoO_2 lifecycle, SubtitleParserFactory treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
