// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class TypeChecker {

    public static Object checkCast(Object value, BType type) {
        if (type == PredefinedTypes.TYPE_JSON && isJson(value)) {
            return value;
        }
        throw new ErrorValue(StringUtils.fromString("incompatible types: '" + value + "' cannot be cast to '" + type + "'"));
    }

    private static boolean isJson(Object value) {
        if (value instanceof MapValue<?, ?> map) {
            return map.values().stream().allMatch(TypeChecker::isJson);
        }
        if (value instanceof ArrayValue array) {
            return array.stream().allMatch(TypeChecker::isJson);
        }
        return value == null || value instanceof Boolean || value instanceof Long || value instanceof Double
                || value instanceof BString;
    }
}
