// Stand-in for the collections library's array map (library piece), written from its callers.
package arraymap;

import java.util.LinkedHashMap;

public class KeyTypeMap<K, V> extends LinkedHashMap<K, V> {
}
