// Stand-in for the collection library's iterator-backed sequence (library piece), written from its callers.
package functions;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence {
    public final Iterator iterator;
    public IteratorSequence(Iterator iterator, int kind) {
        this.iterator = iterator;
    }
    public Iterator iterator() { return iterator; }
}
