// Stand-in for the danmaku library's display context (library piece), written from its callers.
package danmaku;

import java.util.ArrayList;
import java.util.List;

import core.DanmakuFilters;
import model.GlobalFlagValues;

public final class DanmakuContext {
    public int transparency;
    public float scaleTextSize;
    public int margin;
    public float scrollSpeedFactor;
    public boolean maxLinesLimited;
    public AndroidDisplayer displayer;
    public GlobalFlagValues flagValues;
    public DanmakuFilters filters;
    public DanmakuFactory factory;
    public CachingPolicy cachingPolicy;
    private final List<ConfigChangedCallback> callbacks = new ArrayList<>();

    public interface ConfigChangedCallback {
        void onDanmakuConfigChanged(DanmakuContext context, int tag, Object... values);
    }

    public void registerConfigChangedCallback(ConfigChangedCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void notifyConfigureChanged(int tag, Object... values) {
        for (ConfigChangedCallback callback : new ArrayList<>(callbacks)) callback.onDanmakuConfigChanged(this, tag, values);
    }

    public void setScaleTextSize(float size) {
        if (scaleTextSize == size) return;
        scaleTextSize = size;
        displayer.config.scaleTextSize = size;
        flagValues.measureResetFlag++;
        flagValues.updateVisibleFlag();
        notifyConfigureChanged(6, size);
    }
}
