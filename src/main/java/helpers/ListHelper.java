/*
 * Picks a list element counted from the end.
 */
package helpers;

import java.util.List;

public final class ListHelper {
    private ListHelper() {
    }

    /**
     * With 5 items, fromEnd 1 gives index 4 and 2 gives index 3; 0 or a value above the size
     * throws.
     */
    public static Object select(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }
}
