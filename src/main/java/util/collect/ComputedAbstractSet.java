/*
 * Lets AbstractSet subclasses supply their size through computeSize, which the final size() calls
 * each time.
 */
package util.collect;

import java.util.AbstractSet;
import java.util.Set;

/**
 * 计算|抽象集合
 **/
public abstract class ComputedAbstractSet extends AbstractSet implements Set {

    public ComputedAbstractSet() {}

    /**
     * 计算大小
     **/
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }

    /**
     * 参数未使用
     **/
    public ComputedAbstractSet(int ignored) {}
}
