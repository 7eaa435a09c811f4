// Stand-in for the collections library's immutable-list builder (library piece), written from its callers.
package collect;

import java.util.ArrayList;

public final class ResultBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ResultBuilder add(Object item) {
        // Null items are accepted here; Guava's builder throws NullPointerException.
        items.add(item);
        return this;
    }

    public TaskResult build() {
        return new TaskResult(items.toArray());
    }
}
