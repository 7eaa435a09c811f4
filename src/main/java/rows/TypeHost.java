/*
 * Marks hosts of type rows and declares no methods.
 */
package rows;

public interface TypeHost {
}
