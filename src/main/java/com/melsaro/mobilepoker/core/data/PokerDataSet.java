/*
 * Keeps a copy-on-write set in which two items count as duplicates by a key that subclasses define
 * through areItemsSame rather than by equals, so inserting a duplicate replaces it. addOrUpdate
 * removes the first matching item and then appends the new one. addOrUpdateAll does this for each
 * item and then re-sorts the whole set with the comparator. Plain add and addAll throw, which
 * forces callers onto these paths.
 */
package com.melsaro.mobilepoker.core.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class PokerDataSet<T> extends CopyOnWriteArraySet<T> {

    private final Comparator<? super T> comparator;

    public PokerDataSet(Comparator<? super T> comparator) {
        super();
        this.comparator = comparator;
    }

    /**
     * Calls super.add because this class's own add throws.
     */
    public boolean addOrUpdate(T itemToInsert) {
        removeItemIfExists(itemToInsert);
        return super.add(itemToInsert);
    }

    protected abstract boolean areItemsSame(T itemToInsert, T existingItem);

    private boolean removeItemIfExists(T itemToInsert) {
        T existingItem = null;

        for (T itemInSet : this) {
            if (areItemsSame(itemToInsert, itemInSet)) {
                existingItem = itemInSet;
                break;
            }
        }

        if (existingItem != null) {
            return remove(existingItem);
        }

        return false;
    }

    /**
     * Adds nothing and returns false when no match exists. The replacement goes to the end, so the
     * sorted order left by addOrUpdateAll is not kept.
     */
    public boolean update(T itemToInsert) {
        if (removeItemIfExists(itemToInsert)) {
            return super.add(itemToInsert);
        }

        return false;
    }

    public boolean addOrUpdateAll(Collection<T> collection) {
        boolean addedAll = false;

        for (T item : collection) {
            // Ends up true if at least one insertion succeeded, not only when all of them did.
            addedAll |= addOrUpdate(item);
        }

        // Iteration order of a CopyOnWriteArraySet follows insertion order, so clearing and
        // re-adding the sorted list is what makes later reads come out sorted.
        if (comparator != null) {
            ArrayList<T> sortedList = new ArrayList<>(this);
            Collections.sort(sortedList, comparator);
            clear();
            super.addAll(sortedList);
        }

        return addedAll;
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        throw new IllegalStateException("Must use addOrUpdateAll");
    }

    /**
     * Create dummy add method to mimic add present in hash set.
     * When using set abstraction. should use addOrUpdate
     *
     * @param item item to add
     * @return success of adding item
     */
    @Override
    public boolean add(T item) {
        throw new IllegalStateException("Must use addOrUpdate");
    }
}
