// Stand-in for the media engine's silence-skipping audio processor (library piece).
package sink;

import audio.AudioProcessor;

public class SkippingProcessor implements AudioProcessor {
}
