/*
 * Key-value pair whose setValue throws, as AbstractMap.SimpleImmutableEntry does.
 */
package unnamed;

import java.util.AbstractMap;

/** An immutable map entry. */
public final class MapEntry extends AbstractMap.SimpleImmutableEntry {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}
