// Stand-in for the media session's item-to-Bundle function (library piece): kind 15 turns a Map (or any value) into a Bundle.
package bundle;

import android.os.Bundle;

import java.util.Map;

public final class BundleMapper {
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    public Object apply(Object item) {
        if (item instanceof Bundle) return item;
        Bundle b = new Bundle();
        if (!(item instanceof Map)) b.putString("value", String.valueOf(item));
        else for (Map.Entry<?, ?> e : ((Map<?, ?>) item).entrySet()) b.putString(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        return b;
    }
}
