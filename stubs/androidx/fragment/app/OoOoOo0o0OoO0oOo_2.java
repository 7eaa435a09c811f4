// Stand-in for the fragment library's Fragment (library piece), written from its callers.
package androidx.fragment.app;

import java.util.UUID;

public class OoOoOo0o0OoO0oOo_2 {
    public String oOoOoOo0oO0oO0o0 = UUID.randomUUID().toString();
    public boolean oOoOoO0oOo0oO0O0;
    public boolean OoOoO0oOoO0O0OoO;
    public final ChildManager OoO0oOoO0o0OoOo0 = new ChildManager();

    public static final class ChildManager {
        public final app.ui.EmojiMetadataRepo oOoOoOo0oOo0o0oO = new app.ui.EmojiMetadataRepo(13);
    }
}
