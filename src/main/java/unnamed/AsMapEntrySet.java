/*
 * Presents a MultimapAsMap's entries as a set. Iteration runs through an AsMapIterator over the
 * backing map, and the size is whatever the MultimapAsMap reports.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** The entry set of a MultimapAsMap. */
public final class AsMapEntrySet extends AbstractSet {
    public final MultimapAsMap asMap;

    public AsMapEntrySet(MultimapAsMap asMap) {
        this.asMap = asMap;
    }

    @Override
    public Iterator iterator() {
        return new AsMapIterator(this.asMap);
    }

    @Override
    public int size() {
        return this.asMap.size();
    }
}
