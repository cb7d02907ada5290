/*
 * Exposes a map's values as a collection backed by its entry set. Iteration reads each entry's
 * value, removal through the iterator deletes that entry from the map, and the size is the map's
 * size.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a map's entries, as a live collection. */
public final class MapValues extends AbstractCollection {
    public final Map map;

    public MapValues(Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = this.map.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                // Removes the whole entry, key included, not just the value.
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
