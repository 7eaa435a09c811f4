// Stand-in for the media engine's download helper's selection factory (library piece), written from its callers.
package download;

public interface SelectionFactory {
    collect.TaskResult createSelections(int groupIndex, items.ItemGroup group, int[] values);
}
