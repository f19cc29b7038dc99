// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.types;

public class BArrayType extends BType {

    public final BType elementType;
    public final int size;

    public BArrayType(BType elementType, int size, boolean readonly) {
        super(elementType + "[" + (size < 0 ? "" : size) + "]");
        this.elementType = elementType;
        this.size = size;
    }
}
