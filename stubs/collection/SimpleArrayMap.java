// Stand-in for the collection library's array-backed map (library piece), written from its callers.
package collection;

import java.util.ArrayList;
import java.util.Objects;

public class SimpleArrayMap {
    final ArrayList<Object> keys;
    final ArrayList<Object> values;

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /**
     * Scans keys one by one, while the library binary-searches sorted key hashes; the results
     * match.
     */
    public Object get(Object key) {
        for (int i = 0; i < keys.size(); i++) if (Objects.equals(keys.get(i), key)) return values.get(i);
        return null;
    }

    public Object put(Object key, Object value) {
        for (int i = 0; i < keys.size(); i++) if (Objects.equals(keys.get(i), key)) return values.set(i, value);
        keys.add(key);
        values.add(value);
        return null;
    }
}
