// Stand-in for the collections library's list partitioning (library piece), written from its callers.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class Partitions {
    private Partitions() {
    }

    public static List<List> partition(int size, List<?> list) {
        if (size <= 0) throw new IllegalArgumentException("size " + size);
        List<List> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            // The parts are copies here, while Guava's partition gives live views of the list.
            parts.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return parts;
    }
}
