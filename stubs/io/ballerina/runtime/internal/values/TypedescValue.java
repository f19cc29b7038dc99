// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BType;

public interface TypedescValue {

    BType getDescribingType();

    Object instantiate(Strand strand, BMapInitialValueEntry[] initialValues);
}
