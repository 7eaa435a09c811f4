// Stand-in for the media engine's object-pool factory (library piece), written from its callers.
package pool;

public interface PoolFactory {
    Object create();
}
