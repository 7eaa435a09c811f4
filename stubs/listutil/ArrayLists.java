// Stand-in for the collections helper that wraps an array as a list (library piece), written from its callers.
package listutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayLists {
    private ArrayLists() {
    }

    public static List asList(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
