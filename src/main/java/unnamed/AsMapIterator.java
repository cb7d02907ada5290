/*
 * Walks the backing map of a MultimapAsMap and wraps each entry through it. The last value list is
 * kept so that remove can drop the key and correct the multimap's total count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Iterates a MultimapAsMap's entries, each value a live list. */
public final class AsMapIterator implements Iterator {
    public final MultimapAsMap asMap;
    public final Iterator delegateIterator;
    public Collection collection;

    public AsMapIterator(MultimapAsMap asMap) {
        this.asMap = asMap;
        this.delegateIterator = asMap.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.delegateIterator.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) this.delegateIterator.next();
        // Kept for remove, which needs the list of the entry just returned.
        this.collection = (Collection) entry.getValue();
        return this.asMap.wrapEntry(entry);
    }

    @Override
    public void remove() {
        // Throws IllegalStateException first when there is no entry to remove.
        this.delegateIterator.remove();
        // Subtracts before clearing, because clear would make the size zero. A key with three
        // values takes a total of 5 down to 2.
        this.asMap.multimap.totalSize -= this.collection.size();
        this.collection.clear();
    }
}
