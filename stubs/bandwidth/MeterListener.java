// Stand-in for the media engine's bandwidth meter network-type listener (library piece), written from its callers.
package bandwidth;

public class MeterListener {
    public final NetworkStatsTracker meter;

    public MeterListener(NetworkStatsTracker meter) {
        this.meter = meter;
    }
}
