// Stand-in for the collections library's list transform (library piece).
package collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class ListTransforms {
    public static List<Object> transform(List<?> list, Function<Object, ?> function) {
        // This builds an eager copy, while Guava's Lists.transform gives a lazy view.
        List<Object> out = new ArrayList<>(list.size());
        for (Object o : list) out.add(function.apply(o));
        return out;
    }
}
