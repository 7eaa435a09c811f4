// Stand-in for the media engine's buffer-based subtitle decoder (library piece): keeps the output buffers free for reuse.
package subtitle;

import java.util.ArrayDeque;

public class SubtitleDecoder {
    public final ArrayDeque<Object> availableOutputs = new ArrayDeque<>();
}
