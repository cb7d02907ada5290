/*
 * Presents a MapBasedMultimap as a Map from each key to its value list, reading through a backing
 * map. get, wrapEntry and the cached entry-set and values views return WrappedList views bound to
 * the multimap and key, not the raw lists. remove and clear keep the multimap's totalSize in step
 * with the values that are dropped.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class MultimapAsMap extends AbstractMap {
    public final MapBasedMultimap multimap;
    public final transient Map map;
    public transient AsMapEntrySet entrySetView;
    public transient MapValues valuesView;

    public MultimapAsMap(MapBasedMultimap multimap, Map backingMap) {
        this.multimap = multimap;
        this.map = backingMap;
    }

    @Override
    public final Set entrySet() {
        AsMapEntrySet es = this.entrySetView;
        if (es == null) {
            es = new AsMapEntrySet(this);
            this.entrySetView = es;
        }
        return es;
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = this.map;
        // getClass acts as a null check on the backing map, so a null map fails here and not
        // inside the try.
        map.getClass();
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Object get(Object obj) {
        WrappedList wrapped;
        Map map = this.map;
        map.getClass();
        Object value = null;
        try {
            value = map.get(obj);
        } catch (ClassCastException | NullPointerException e) {
        }
        // A missing key, or a lookup that threw, leaves value null and returns null.
        List list = (List) value;
        if (list == null) {
            return null;
        }
        // The RandomAccess subclass is chosen whenever the backing list has that marker, so the
        // view keeps it.
        if (list instanceof RandomAccess) {
            wrapped = new RandomAccessWrappedList(this.multimap, obj, list, null);
        } else {
            wrapped = new WrappedList(this.multimap, obj, list, null);
        }
        return wrapped;
    }

    @Override
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return null;
        }
        MapBasedMultimap owner = this.multimap;
        // The values are copied before the original collection is cleared, so the caller keeps
        // them. totalSize drops by the removed count, taken before clear: a key with 3 values
        // lowers it by 3.
        Collection copy = owner.createCollection();
        copy.addAll(collection);
        owner.totalSize -= collection.size();
        collection.clear();
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing delegate to the backing map, so this matches any map with the same
        // key-to-list pairs.
        return this == obj || this.map.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    public final void clear() {
        Map map = this.map;
        MapBasedMultimap owner = this.multimap;
        // Only when this view wraps the multimap's own top-level map is clearing the whole
        // multimap correct. Otherwise each entry is removed through the iterator.
        if (map == owner.map) {
            owner.clear();
            return;
        }
        AsMapIterator iterator = new AsMapIterator(this);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Wraps one backing entry the same way get does, so entries also hand out views bound to the
     * multimap.
     */
    public final MapEntry wrapEntry(Map.Entry entry) {
        WrappedList wrapped;
        Object key = entry.getKey();
        List list = (List) entry.getValue();
        if (list instanceof RandomAccess) {
            wrapped = new RandomAccessWrappedList(this.multimap, key, list, null);
        } else {
            wrapped = new WrappedList(this.multimap, key, list, null);
        }
        return new MapEntry(key, wrapped);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public Set keySet() {
        return this.multimap.keySet();
    }

    @Override
    public final Collection values() {
        MapValues vs = this.valuesView;
        if (vs == null) {
            vs = new MapValues(this);
            this.valuesView = vs;
        }
        return vs;
    }
}
