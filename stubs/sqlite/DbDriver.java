// Stand-in for the database framework's driver (library piece), written from its callers.
package sqlite;

public interface DbDriver {
    DbConnection open(String fileName);
}
