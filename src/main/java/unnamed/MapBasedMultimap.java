package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A multimap over a map from each key to the list of its values. */
public class MapBasedMultimap {
    /**
     * Keys map to non-empty lists; WrappedList drops a key when its list becomes empty.
     */
    public Map map;
    /** The number of values under all keys. */
    public int totalSize;

    public MapBasedMultimap(Map map) {
        this.map = map;
    }

    /**
     * A fresh ArrayList for each key, so values keep insertion order and may repeat.
     */
    public Collection createCollection() {
        return new ArrayList();
    }

    public void clear() {
        // Lists are emptied before the map, so live views of them see the clear.
        for (Object collection : this.map.values()) {
            ((Collection) collection).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    public Set keySet() {
        return this.map.keySet();
    }
}
