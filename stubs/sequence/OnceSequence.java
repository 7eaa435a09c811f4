// Stand-in for the collection library's constrain-once sequence (library piece), written from its callers.
package sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    private final AtomicReference<Sequence> source;
    public OnceSequence(Sequence sequence) { this.source = new AtomicReference<>(sequence); }
    public Iterator iterator() {
        Sequence sequence = source.getAndSet(null);
        if (sequence == null) throw new IllegalStateException("This sequence can be consumed only once.");
        return sequence.iterator();
    }
}
