// Stand-in for the media engine's SEI message queue (library piece): hands each SEI message to its consumer.
package track;

import extract.SampleCallback;

import util.ByteData;

public final class SeiQueue {
    private final SampleCallback consumer;

    public SeiQueue(SampleCallback consumer) {
        this.consumer = consumer;
    }

    public void add(long timeUs, ByteData data) {
        consumer.onSample(timeUs, data);
    }
}
