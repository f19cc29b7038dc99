// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.internal.types.BType;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MapValue<K, V> extends AbstractMap<K, V> {

    public final BType type;
    private final Map<K, V> entries;

    public MapValue(BType type) {
        this(type, new LinkedHashMap<>());
    }

    public MapValue(BType type, Map<K, V> entries) {
        this.type = type;
        this.entries = entries;
    }

    @Override
    public V put(K key, V value) {
        return entries.put(key, value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
