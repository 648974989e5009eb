/*
 * Shows a fixed window of another ComputedListBase, mapping each index to offset plus index in the
 * source.
 */
package util.collect;

import java.util.RandomAccess;

import util.ListChecks;
import util.Strings;

/**
 * 子列表视图
 **/
public final class SubListView extends ComputedListBase implements RandomAccess {

    /**
     * 列表
     **/
    public final ComputedListBase source;

    /**
     * 起始id
     **/
    public final int offset;

    /**
     * 长度
     **/
    public final int size;

    public SubListView(ComputedListBase list, int fromIndex, int toIndex) {
        super(0);
        this.source = list;
        this.offset = fromIndex;
        // The range is checked against the source size only here, and size is fixed, so later
        // growth or shrinking of the source does not change this view's size.
        ListChecks.checkRange(fromIndex, toIndex, ((ComputedListBase) list).computeSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int computeSize() {
        return this.size;
    }

    @Override
    public final Object get(int id) {
        int length = this.size;
        if(id >= 0 && id < length) {
            // For example, with offset 3 and size 4, get(2) reads source index 5.
            return ((ComputedListBase) this.source).get(this.offset + id);
        } else {
            // Any id below 0 or at or above size throws, even when the source has an element
            // there.
            throw new IndexOutOfBoundsException(Strings.format("index: ", id, length, ", size: "));
        }
    }
}
