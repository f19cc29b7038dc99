// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BType;

public class TypedescValueImpl implements TypedescValue {

    private final BType describingType;

    public TypedescValueImpl(BType describingType, MapValue[] closures) {
        this.describingType = describingType;
    }

    @Override
    public BType getDescribingType() {
        return describingType;
    }

    @Override
    public Object instantiate(Strand strand, BMapInitialValueEntry[] initialValues) {
        return new MapValue<>(describingType);
    }
}
