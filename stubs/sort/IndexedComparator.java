// Stand-in for the media engine's comparator lambdas (library piece), written from its callers.
package sort;

import java.util.Comparator;

import dash.BaseUrl;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexedComparator implements Comparator<Object> {
    private final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 9) {
            BaseUrl x = (BaseUrl) a, y = (BaseUrl) b;
            int c = Integer.compare(x.priority, y.priority);
            return c != 0 ? c : x.serviceLocation.compareTo(y.serviceLocation);
        }
        return ((Comparable) a).compareTo(b);
    }
}
