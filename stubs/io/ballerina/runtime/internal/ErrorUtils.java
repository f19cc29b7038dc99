// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

public class ErrorUtils {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(StringUtils.fromString("strand was cancelled"));
    }

    public static ErrorValue createInteropError(Throwable e) {
        return new ErrorValue(PredefinedTypes.TYPE_ERROR, StringUtils.fromString(e.toString()), e, null);
    }
}
