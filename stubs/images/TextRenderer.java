// Stand-in for the image library's generated request manager (library piece): the base manager built by the same arguments.
package images;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;

import subtitle.factory.SubtitleParserFactory;

public class TextRenderer extends com.bumptech.glide.RequestManager {
    public TextRenderer(com.bumptech.glide.Glide glide, Lifecycle lifecycle, SubtitleParserFactory treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
