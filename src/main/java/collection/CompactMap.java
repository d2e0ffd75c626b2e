/*
 * Adapts ArrayMap to the AbstractMap contract. put and entrySet go to the array map, and
 * AbstractMap derives get, size, equals and the rest from the entry set.
 */
package collection;

import android.util.ArrayMap;

import java.util.AbstractMap;
import java.util.Set;

/** A Map for small sizes, held in the platform's ArrayMap. */
public class CompactMap<K, V> extends AbstractMap<K, V> {
    private final ArrayMap<K, V> map;

    /**
     * capacity only presizes the array map; it is not an upper limit.
     */
    public CompactMap(int capacity) {
        map = new ArrayMap<>(capacity);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
