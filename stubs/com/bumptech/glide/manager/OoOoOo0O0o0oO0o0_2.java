// Stand-in for the image library's request manager factory (library piece).
package com.bumptech.glide.manager;

import android.content.Context;

public interface OoOoOo0O0o0oO0o0_2 {
    com.bumptech.glide.oOoOoOo0oO0oO0o0_2 createRenderer(com.bumptech.glide.oOo0oOo0Oo0oO0Oo_2 glide, oOoOo0O0Oo0o0OoO_2 lifecycle,
            subtitle.factory.SubtitleParserFactory treeNode, Context context);
}
