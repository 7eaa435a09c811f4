// Stand-in for the image library's pool factory role (library piece): makes a fresh object for a pool.
package provider;

public interface DecoderProvider extends pool.PoolFactory {
}
