// Stand-in for the media engine's speed/pitch audio processor (library piece): holds its state.
package audio;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class SpeedProcessor implements AudioProcessor {
    public float speed, pitch;
    public AudioFormat pendingInputFormat, pendingOutputFormat, inputFormat, outputFormat;
    public ByteBuffer buffer, outputBuffer;
    public ShortBuffer shortBuffer;
    public int pendingOutputSampleRate;
}
