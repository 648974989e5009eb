/*
 * Wraps an ArrayList as a List whose element count is mirrored in the inherited AtomicInteger.
 * Every mutator that can change the length delegates to the list and then publishes the new size
 * with lazySet, while size and isEmpty read only that counter. Queries, set and views go straight
 * to the list.
 */
package app.rx.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingList extends AtomicInteger implements List, RandomAccess {

    /**
     * Backing list; it is public, and changes made through it directly bypass the counter.
     */
    public final ArrayList list;

    public CountingList() {
        list = new ArrayList();
    }

    @Override
    public boolean add(Object e) {
        boolean b = list.add(e);
        // lazySet is an ordered write without a full fence; the published count is the list's new
        // size, e.g. 3 elements plus one gives 4.
        lazySet(list.size());
        return b;
    }

    @Override
    public boolean addAll(Collection c) {
        boolean b = list.addAll(c);
        lazySet(list.size());
        return b;
    }

    @Override
    public void clear() {
        list.clear();
        // Clearing always leaves no elements, so the counter goes straight to zero without asking
        // the list.
        lazySet(0);
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return list.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        // Two CountingLists compare by their backing lists; anything else goes to
        // ArrayList.equals, so a plain List with the same elements in the same order counts as
        // equal.
        if (o instanceof CountingList) {
            return list.equals(((CountingList) o).list);
        }
        return list.equals(o);
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        // Reads the counter, so it answers from the last published size rather than from the list.
        return get() == 0;
    }

    @Override
    public Iterator iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        return list.listIterator();
    }

    @Override
    public boolean remove(Object o) {
        boolean b = list.remove(o);
        lazySet(list.size());
        return b;
    }

    @Override
    public boolean removeAll(Collection c) {
        boolean b = list.removeAll(c);
        lazySet(list.size());
        return b;
    }

    @Override
    public boolean retainAll(Collection c) {
        boolean b = list.retainAll(c);
        lazySet(list.size());
        return b;
    }

    @Override
    public Object set(int index, Object element) {
        // Replacing an element keeps the length, so the counter is left alone.
        return list.set(index, element);
    }

    @Override
    public int size() {
        return get();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public String toString() {
        return list.toString();
    }

    @Override
    public ListIterator listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public Object[] toArray(Object[] a) {
        return list.toArray(a);
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
        lazySet(list.size());
    }

    @Override
    public boolean addAll(int index, Collection c) {
        boolean b = list.addAll(index, c);
        lazySet(list.size());
        return b;
    }

    @Override
    public Object remove(int index) {
        Object o = list.remove(index);
        lazySet(list.size());
        return o;
    }
}
