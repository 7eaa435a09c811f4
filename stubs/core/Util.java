// Stand-in for the media engine's utility class (library piece), written from its callers.
package core;

import android.os.Build;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static boolean maybeInflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        if (input.bytesLeft() <= 0) return false;
        if (output.getData().length < input.bytesLeft()) output.ensureCapacity(2 * input.bytesLeft());
        // A null inflater throws here; media3's maybeInflate creates its own Inflater when given
        // null.
        inflater.setInput(input.getData(), input.getPosition(), input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.getData(), outputSize, output.getData().length - outputSize);
                if (inflater.finished()) {
                    output.resetData(outputSize, output.getData());
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false;
                if (outputSize == output.getData().length) output.ensureCapacity(output.getData().length * 2);
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
