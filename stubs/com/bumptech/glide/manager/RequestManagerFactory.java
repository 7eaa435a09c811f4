// Stand-in for the image library's request manager factory (library piece).
package com.bumptech.glide.manager;

import android.content.Context;

public interface RequestManagerFactory {
    com.bumptech.glide.RequestManager createRenderer(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
            subtitle.factory.SubtitleParserFactory treeNode, Context context);
}
