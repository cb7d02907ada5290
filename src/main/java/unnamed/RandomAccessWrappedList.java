package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A WrappedList over a RandomAccess list, which says so itself. */
public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    /**
     * Lets sorts and copies use index access over the delegate.
     */
    public RandomAccessWrappedList(MapBasedMultimap multimap, Object key, List delegate, WrappedList ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
