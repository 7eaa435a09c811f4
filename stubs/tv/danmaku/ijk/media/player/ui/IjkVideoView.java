// Stand-in for the ijk player's video view (library piece): a plain frame, it plays nothing.
package tv.danmaku.ijk.media.player.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    public IjkVideoView(Context context) { super(context); }
}
