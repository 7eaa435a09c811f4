// Stand-in for the database framework's connection (library piece), written from its callers.
package sqlite;

public interface DbConnection {
}
