// Stand-in for the collections library's immutable-list builder factory (library piece), written from its callers.
package collect;

public final class TaskBuilder {
    private TaskBuilder() {
    }

    public static ResultBuilder builder() {
        return new ResultBuilder();
    }
}
