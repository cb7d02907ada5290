/*
 * Checks that MultimapAsMap, a map view over a MapBasedMultimap's backing map, hands out live
 * lists whose edits reach the backing map and keep totalSize in step. Removing or clearing through
 * the view also empties the backing map and lowers the count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

import org.junit.Test;

public class MultimapAsMapTest {
    final MapBasedMultimap multimap = new MapBasedMultimap(new HashMap());
    final MultimapAsMap view = new MultimapAsMap(multimap, multimap.map);

    {
        // JUnit builds a new instance per test, so this fixture (three values under a, one under
        // b) is rebuilt each time; totalSize is set by hand because values go straight into the
        // map.
        multimap.map.put("a", new ArrayList(List.of(1, 2, 3)));
        multimap.map.put("b", new ArrayList(List.of(4)));
        multimap.totalSize = 4;
    }

    @Test
    public void getGivesLiveLists() {
        List a = (List) view.get("a");
        assertTrue(a instanceof RandomAccess);
        a.add(9);
        a.remove(Integer.valueOf(1));
        assertEquals(List.of(2, 3, 9), multimap.map.get("a"));
        assertEquals(4, multimap.totalSize);

        List b = (List) view.get("b");
        // Removing b's only value drops key b and lowers totalSize from 4 to 3; the later add puts
        // b back.
        b.remove(0);
        assertFalse(multimap.map.containsKey("b"));
        assertEquals(3, multimap.totalSize);
        b.add(7);
        assertEquals(List.of(7), multimap.map.get("b"));
        assertEquals(4, multimap.totalSize);
        assertNull(view.get("z"));
    }

    @Test
    public void removeEntriesValuesAndClear() {
        assertEquals(List.of(List.of(1, 2, 3), List.of(4)), new ArrayList(view.values()));
        assertEquals(Set.of("a", "b"), view.keySet());

        List live = (List) view.get("a");
        // The earlier live list becomes empty and totalSize drops by three, from 4 to 1.
        assertEquals(List.of(1, 2, 3), view.remove("a"));
        assertTrue(live.isEmpty());
        assertEquals(1, multimap.totalSize);

        Iterator entries = view.entrySet().iterator();
        Map.Entry entry = (Map.Entry) entries.next();
        assertEquals("b", entry.getKey());
        assertTrue(entry.getValue() instanceof WrappedList);
        entries.remove();
        assertEquals(0, multimap.totalSize);
        assertTrue(multimap.map.isEmpty());

        multimap.map.put("c", new ArrayList(List.of(5, 6)));
        multimap.totalSize = 2;
        view.clear();
        assertTrue(multimap.map.isEmpty());
        assertEquals(0, multimap.totalSize);
    }
}
