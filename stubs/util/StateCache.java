// Stand-in for the collections library's cache of saved child states (library piece), written from its callers.
package util;

import java.util.LinkedHashMap;

public class StateCache extends LinkedHashMap<String, Object> {
    public Object lookup(String key) {
        return get(key);
    }
}
