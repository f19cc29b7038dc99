package ballerina.observe$0046mockextension._1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ballerina.observe$0046mockextension._1.constants.$_string_constants;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.observability.TracerProvider;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Context;

import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class TracingTest {

    @Test
    void getFinishedSpansReturnsOnlyThatServicesSpans() {
        TracerProvider mock = ServiceLoader.load(TracerProvider.class).stream().map(ServiceLoader.Provider::get)
                .filter(provider -> provider.getName().equals("mock")).findFirst().orElseThrow();
        Tracer orders = mock.getTracer("orders");
        Span parent = orders.spanBuilder("checkout").startSpan();
        Span child = orders.spanBuilder("charge").setParent(Context.root().with(parent)).setAttribute("amount", 12L)
                .startSpan();
        child.addEvent("paid", Attributes.of(AttributeKey.stringKey("card"), "visa"), 7_000_999L, TimeUnit.NANOSECONDS);
        child.end();
        mock.getTracer("billing").spanBuilder("invoice").startSpan().end();
        parent.end();

        ArrayValue spans = tracing.getFinishedSpans(new Strand(), s("orders"), true);
        assertEquals(2, spans.size());
        MapValue<?, ?> charge = (MapValue<?, ?>) spans.get(0);
        MapValue<?, ?> checkout = (MapValue<?, ?>) spans.get(1);
        assertSame($_init.$type$Span, charge.type);
        assertEquals(s("charge"), charge.get(s("operationName")));
        assertEquals(s("checkout"), checkout.get(s("operationName")));
        assertEquals(checkout.get(s("spanId")), charge.get(s("parentId")));
        assertEquals(checkout.get(s("traceId")), charge.get(s("traceId")));
        assertEquals(Map.of(s("amount"), s("12")), charge.get(s("tags")));
        MapValue<?, ?> event = (MapValue<?, ?>) ((ArrayValue) charge.get(s("events"))).get(0);
        assertSame($_init.$type$Event, event.type);
        assertEquals(s("paid"), event.get(s("name")));
        assertEquals(7000L, event.get(s("timestampMicros")));
        assertEquals(Map.of(s("card"), s("visa")), event.get(s("tags")));
        assertEquals(0, tracing.getFinishedSpans(new Strand(), s("nobody"), true).size());
    }

    @Test
    void cancelledStrandFailsBeforeAnyStateRuns() {
        Strand strand = resumedInExtern();
        strand.cancel = true;
        assertThrows(BError.class, () -> tracing.getFinishedSpans(strand, s("orders"), true));
        assertThrows(BError.class, () -> tracing.externGetFinishedSpans(strand, new HandleValue("orders"), true));
        assertEquals(1, strand.resumeIndex);
    }

    @Test
    void strandBlockedOnExternTakesItsResultOrItsPanicOnce() {
        Strand resumed = resumedInExtern();
        resumed.returnValue = new ArrayValue(PredefinedTypes.TYPE_JSON);
        assertSame(resumed.returnValue, tracing.externGetFinishedSpans(resumed, null, true));
        assertFalse(resumed.blockedOnExtern);

        Strand panicked = resumedInExtern();
        ErrorValue panic = new ErrorValue(s("tracer failed"));
        panicked.panic = panic;
        assertSame(panic, assertThrows(ErrorValue.class, () -> tracing.externGetFinishedSpans(panicked, null, true)));
        assertNull(panicked.panic);
    }

    @Test
    void resultThatIsNotSpansPanicsWithTheRawJson() {
        Strand strand = resumedInExtern();
        getFinishedSpansFrame frame = new getFinishedSpansFrame();
        frame._1 = s("orders");
        frame.state = 2;
        strand.frames[strand.resumeIndex++] = frame;
        ArrayValue raw = new ArrayValue(PredefinedTypes.TYPE_JSON);
        raw.add(s("not a \"span\""));
        strand.returnValue = raw;

        ErrorValue panic = assertThrows(ErrorValue.class, () -> tracing.getFinishedSpans(strand, s("orders"), true));
        assertEquals($_string_constants.$bString0.getValue() + "[\"not a \\\"span\\\"\"]", panic.getMessage());
        assertInstanceOf(ErrorValue.class, panic.getCause());
    }

    @Test
    void handleThatHoldsNoStringFailsAsAnInteropError() {
        ErrorValue error = assertThrows(ErrorValue.class,
                () -> tracing.externGetFinishedSpans(new Strand(), new HandleValue(42L), true));
        assertInstanceOf(ClassCastException.class, error.getCause());
    }

    private static Strand resumedInExtern() {
        externGetFinishedSpansFrame frame = new externGetFinishedSpansFrame();
        frame.$_param_jobject_var0_$ = "orders";
        frame.state = 1;
        Strand strand = new Strand();
        strand.frames[strand.resumeIndex++] = frame;
        strand.blockedOnExtern = true;
        return strand;
    }

    private static BString s(String value) {
        return StringUtils.fromString(value);
    }
}
