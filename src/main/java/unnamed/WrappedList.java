package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A live view of one key's values: writes go through to the multimap and keep its total size right.
 */
public class WrappedList extends AbstractList {
    public final MapBasedMultimap multimap;
    public final Object key;
    public final List delegate;
    /** The list this one is a part of, if any. */
    public final WrappedList ancestor;

    public WrappedList(MapBasedMultimap multimap, Object key, List delegate, WrappedList ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public final Object get(int index) {
        return this.delegate.get(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object set(int index, Object element) {
        // Replacing an element keeps the count, so totalSize does not change.
        return this.delegate.set(index, element);
    }

    @Override
    public final void add(int index, Object element) {
        // Checked before the add, because afterwards the list is never empty.
        boolean wasEmpty = this.delegate.isEmpty();
        this.delegate.add(index, element);
        // One more value: a key holding ["apple"] with total 1 goes to total 2 after "pear" is
        // added.
        this.multimap.totalSize++;
        // An emptied list was taken out of the map; its first new element puts it back.
        if (wasEmpty) {
            this.multimap.map.put(this.key, this.delegate);
        }
    }

    @Override
    public final Object remove(int index) {
        // An index out of range throws here, before any count changes.
        Object removed = this.delegate.remove(index);
        this.multimap.totalSize--;
        // A key with no values is not kept in the map.
        if (this.delegate.isEmpty()) {
            this.multimap.map.remove(this.key);
        }
        return removed;
    }
}
