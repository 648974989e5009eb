/*
 * Adapts AbstractList so subclasses supply their size through computeSize and their removal
 * through removeAt. size() and remove(int) are final and only forward to these.
 */
package util.collect;

import java.util.AbstractList;
import java.util.List;

/**
 * 计算 | 抽象列表
 **/
public abstract class ComputedAbstractList extends AbstractList implements List {

    public ComputedAbstractList() {}

    /**
     * 计算大小
     **/
    public abstract int computeSize();

    @Override
    public final Object remove(int index) {
        // Forwards to removeAt so subclasses cannot override remove itself.
        return removeAt(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    /**
     * 移除指定位置的元素
     **/
    public abstract Object removeAt(int id);

    /**
     * 参数未使用
     **/
    public ComputedAbstractList(int ignored) {}
}
