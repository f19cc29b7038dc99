// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.api;

import io.ballerina.runtime.internal.types.BType;

public class PredefinedTypes {

    public static final BType TYPE_ERROR = new BType("error");
    public static final BType TYPE_JSON = new BType("json");
    public static final BType TYPE_STRING = new BType("string");
    public static final BType TYPE_INT = new BType("int");
    public static final BType TYPE_FLOAT = new BType("float");
    public static final BType TYPE_ANYDATA = new BType("anydata");
}
