package ballerina.observe$0046mockextension._1.constants;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class $_string_constants {

    public static final BString $bString0 = StringUtils.fromString("Failed to convert the finished spans to Span[]: ");
}
