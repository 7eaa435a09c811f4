// Stand-in for the collections library's immutable list (library piece), written from its callers.
package collect;

public final class TaskResult extends RegularImmutableList {
    TaskResult(Object[] items) {
        super(items);
    }
}
