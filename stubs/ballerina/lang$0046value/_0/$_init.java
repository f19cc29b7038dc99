// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package ballerina.lang$0046value._0;

import io.ballerina.runtime.internal.types.BType;

public class $_init {

    public static final BType $type$Cloneable = new BType("Cloneable");
}
