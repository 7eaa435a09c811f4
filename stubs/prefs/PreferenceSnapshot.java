// Stand-in for the preferences store's snapshot of values (library piece), written from its callers.
package prefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class PreferenceSnapshot {
    public final Map<Object, Object> values = new LinkedHashMap<>();
}
