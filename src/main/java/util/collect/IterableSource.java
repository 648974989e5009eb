/*
 * Wraps a List, an Iterator or a CharSequence as an ElementSequence and picks how to iterate from
 * the kind code given at construction.
 */
package util.collect;

import java.util.Iterator;
import java.util.List;

import util.CharSequenceIterator;
import util.sequence.ElementSequence;

public final class IterableSource implements ElementSequence {

    public final int kind;

    public final Object source;

    public IterableSource(int kind, Object value) {
        this.kind = kind;
        this.source = value;
    }

    // 0: List, 1: Iterator, 其他: CharSequence
    @Override
    public final Iterator iterator() {
        int currentKind = this.kind;
        if(currentKind != 0) {
            // Kind 1 hands back the stored Iterator itself, so it can be walked only once; kind 0
            // makes a fresh list iterator on each call.
            return currentKind != 1 ? new CharSequenceIterator((CharSequence)this.source) : (Iterator)this.source;
        } else {
            return ((List)this.source).iterator();
        }
    }
}
