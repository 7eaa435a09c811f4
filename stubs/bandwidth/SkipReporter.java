// Stand-in for the media engine's sliding-percentile bandwidth sampler (library piece), written from its callers.
package bandwidth;

import java.util.ArrayList;
import java.util.List;

public class SkipReporter {
    public final List<long[]> samples = new ArrayList<>();
    public int lastIndex = -1;
    public int totalWeight;
    public int recycledCount;
}
