// Stand-in for the collection library's sequence helpers (library piece), written from its callers.
package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class SequenceUtils {
    public static List toList(Sequence sequence) {
        List list = new ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) list.add(iterator.next());
        return list;
    }
}
