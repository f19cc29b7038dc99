// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.internal.types.BType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a plain list; add skips the element type and frozen-value checks that the Ballerina
 * runtime makes.
 */
public class ArrayValue extends AbstractList<Object> {

    public final BType type;
    private final List<Object> elements;

    public ArrayValue(BType type) {
        this(type, new ArrayList<>());
    }

    public ArrayValue(BType type, List<Object> elements) {
        this.type = type;
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        elements.add(index, element);
    }
}
