// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;

public class StringUtils {

    public static BString fromString(String value) {
        return new BString(value);
    }
}
