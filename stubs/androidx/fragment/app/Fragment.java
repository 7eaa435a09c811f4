// Stand-in for the fragment library's Fragment (library piece), written from its callers.
package androidx.fragment.app;

import java.util.UUID;

public class Fragment {
    public String who = UUID.randomUUID().toString();
    public boolean added;
    public boolean retainInstance;
    public final ChildManager childFragmentManager = new ChildManager();

    public static final class ChildManager {
        public final app.ui.EmojiMetadataRepo fragmentStore = new app.ui.EmojiMetadataRepo(13);
    }
}
