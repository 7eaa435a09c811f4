// Stand-in for the media engine's player listener's entry value (library piece), written from its callers.
package entries;

public class EntryInfo {
}
