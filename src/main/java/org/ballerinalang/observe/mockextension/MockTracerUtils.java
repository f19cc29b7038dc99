package org.ballerinalang.observe.mockextension;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.trace.data.EventData;
import io.opentelemetry.sdk.trace.data.SpanData;

/**
 * Reads the spans that the mock tracer has finished, as json shaped like the module's Span records.
 */
public class MockTracerUtils {

    private static final BArrayType JSON_ARRAY = new BArrayType(PredefinedTypes.TYPE_JSON, -1, false);
    private static final BMapType JSON_MAP = new BMapType(PredefinedTypes.TYPE_JSON, false);

    /** The service's finished spans in the order they ended; tag values as strings, event times in microseconds. */
    public static Object getFinishedSpans(String serviceName) {
        ArrayValue spans = new ArrayValue(JSON_ARRAY);
        for (SpanData data : MockTracerProvider.FINISHED_SPANS.getFinishedSpanItems()) {
            if (!serviceName.equals(data.getResource().getAttribute(MockTracerProvider.SERVICE_NAME))) {
                continue;
            }
            ArrayValue events = new ArrayValue(JSON_ARRAY);
            for (EventData eventData : data.getEvents()) {
                MapValue<Object, Object> event = new MapValue<>(JSON_MAP);
                put(event, "name", StringUtils.fromString(eventData.getName()));
                put(event, "timestampMicros", eventData.getEpochNanos() / 1000);
                put(event, "tags", tags(eventData.getAttributes()));
                events.add(event);
            }
            MapValue<Object, Object> span = new MapValue<>(JSON_MAP);
            put(span, "operationName", StringUtils.fromString(data.getName()));
            put(span, "traceId", StringUtils.fromString(data.getTraceId()));
            put(span, "spanId", StringUtils.fromString(data.getSpanId()));
            put(span, "parentId", StringUtils.fromString(data.getParentSpanId()));
            put(span, "tags", tags(data.getAttributes()));
            put(span, "events", events);
            spans.add(span);
        }
        return spans;
    }

    private static MapValue<Object, Object> tags(Attributes attributes) {
        MapValue<Object, Object> tags = new MapValue<>(JSON_MAP);
        attributes.forEach((key, value) -> put(tags, key.getKey(), StringUtils.fromString(String.valueOf(value))));
        return tags;
    }

    private static void put(MapValue<Object, Object> map, String key, Object value) {
        map.put(StringUtils.fromString(key), value);
    }
}
