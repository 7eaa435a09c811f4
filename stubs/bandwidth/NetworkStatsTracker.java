// Stand-in for the media engine's bandwidth meter (library piece), written from its callers: keeps the bitrate estimate for the network type and tells its listeners each sample.
package bandwidth;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkStatsTracker {
    public interface Listener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }

    public final Context context;
    public final boolean resetOnTypeChange;
    public final SkipReporter reporter = new SkipReporter();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final MeterListener typeListener = new MeterListener(this);
    public int networkType;
    public String countryCode;
    public long bitrateEstimate = 1_000_000L;
    public int streamCount;
    public long sampleStartMs, sampleBytes, totalElapsedMs, totalBytes;

    public NetworkStatsTracker(Context context, boolean resetOnTypeChange) {
        this.context = context;
        this.resetOnTypeChange = resetOnTypeChange;
    }

    public void observe(util.NetworkTypeObserver observer) {
        observer.listeners.add(new WeakReference<>(typeListener));
    }

    /**
     * Ignores countryCode, while the library's initial estimates also depend on the country's
     * group.
     */
    public long initialEstimate(int type) {
        switch (type) {
            case 2: return 6_200_000L;
            case 3: return 94_000L;
            case 4: return 1_400_000L;
            case 5: return 3_100_000L;
            case 7: return 12_000_000L;
            case 9: return 5_500_000L;
            default: return 1_000_000L;
        }
    }

    /**
     * Calls the listeners on the calling thread, while the library posts each event to the
     * listener's handler.
     */
    public void notifyEstimate(long bytes, int elapsedMs, long estimate) {
        for (Listener l : listeners) l.onBandwidthSample(elapsedMs, bytes, estimate);
    }
}
