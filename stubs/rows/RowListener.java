// Stand-in for the TV UI toolkit's row listener marker (library piece), written from its callers.
package rows;

public interface RowListener {
}
