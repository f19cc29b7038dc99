/*
 * Provides an object factory that knows no object names, so every request fails with a runtime
 * error naming the object, whatever metadata or values are passed.
 */
package ballerina.observe$0046mockextension._1.creators;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.Map;

public class $_objects {

    static StrandMetadata $strand_metadata$createObjectValue$ = new StrandMetadata("ballerina", "observe.mockextension", "1", null, "createObjectValue");

    public static BObject createObjectValue(String objectName, Scheduler $scheduler,
            Strand $strand, Map metadata, Object[] values) {
        // This throw is the only outcome. A null name still yields a message, because Java string
        // concatenation writes it as "null".
        throw new ErrorValue(StringUtils.fromString("No such object: " + objectName));
    }
}
