package ballerina.observe$0046mockextension._1;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * The saved locals of tracing.getFinishedSpans, for a strand that resumes it.
 */
public class getFinishedSpansFrame {

    public ArrayValue _0;
    public BString _1;
    public boolean _syn0;
    public HandleValue _2;
    public Object _5;
    public Object _8;
    public Object _11;
    public TypedescValue _13;
    public Object _15;
    public boolean _16;
    public ErrorValue _18;
    public BString _19;
    public BString _22;
    public BString _23;
    public ErrorValue _24;
    public MapValue _27;
    public MapValue _28;
    public int state;
}
