// Stand-in for the danmaku library's filter registry (library piece), written from its callers.
package core;

import java.util.Map;
import java.util.TreeMap;

import widget.DanmakuFilter;

public final class DanmakuFilters {
    public final Map<String, DanmakuFilter> filterMap = new TreeMap<>();

    public DanmakuFilters(int kind) {
    }

    public DanmakuFilter registerFilter(String name, boolean primary) {
        DanmakuFilter filter = filterMap.get(name);
        if (filter == null) filterMap.put(name, filter = new DanmakuFilter());
        return filter;
    }
}
