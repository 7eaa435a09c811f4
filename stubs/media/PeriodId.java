// Stand-in for the media engine's media period id (library piece), written from its callers.
package media;

public final class PeriodId {
}
