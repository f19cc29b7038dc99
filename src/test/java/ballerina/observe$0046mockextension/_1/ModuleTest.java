package ballerina.observe$0046mockextension._1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.lang$0046value._0.value;
import ballerina.observe$0046mockextension._1.creators.$_objects;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModuleTest {

    @Test
    void createObjectValueFailsForAnyName() {
        ErrorValue error = assertThrows(ErrorValue.class,
                () -> $_objects.createObjectValue("Tracer", null, new Strand(), null, new Object[0]));
        assertEquals("No such object: Tracer", error.getMessage());
    }

    @Test
    void metricsConvertIntoTheRecordTypes() {
        MapValue<Object, Object> tag = json("key", "region", "value", "eu");
        MapValue<Object, Object> counter = json("id", metricId("requests", tag), "value", 3L);
        MapValue<Object, Object> snapshot = json("timeWindow", json("seconds", 60L, "nanos", 0L), "min", 1.0,
                "max", 4.0, "mean", 2.5, "stdDev", 1.5, "percentileValues",
                array(json("percentile", 0.99, "value", 4.0)));
        MapValue<Object, Object> gauge = json("id", metricId("latency"), "value", 2.0, "count", 2L, "sum", 5.0,
                "snapshots", array(snapshot));
        MapValue<Object, Object> metrics = json("counters", array(counter), "gauges", array(gauge),
                "polledGauges", array(json("id", metricId("heap"), "value", 7L)), "host", "node-1");

        MapValue<?, ?> records = (MapValue<?, ?>) convertToMetrics(metrics);
        assertSame($_init.$type$Metrics, records.type);
        assertEquals(StringUtils.fromString("node-1"), get(records, "host"));
        MapValue<?, ?> id = (MapValue<?, ?>) get(records, "counters", 0, "id");
        assertSame($_init.$type$MetricId, id.type);
        assertEquals(StringUtils.fromString("eu"), get(id, "tags", 0, "value"));
        assertEquals(0.99, get(records, "gauges", 0, "snapshots", 0, "percentileValues", 0, "percentile"));
        assertEquals(60L, get(records, "gauges", 0, "snapshots", 0, "timeWindow", "seconds"));
        assertEquals(7.0, get(records, "polledGauges", 0, "value"));

        counter.put(StringUtils.fromString("value"), StringUtils.fromString("three"));
        assertTrue(((ErrorValue) convertToMetrics(metrics)).getMessage().contains("counters[0].value"));
        counter.put(StringUtils.fromString("value"), 3L);
        gauge.remove(StringUtils.fromString("sum"));
        assertTrue(((ErrorValue) convertToMetrics(metrics)).getMessage().contains("gauges[0].sum"));
    }

    private static Object convertToMetrics(MapValue<Object, Object> metrics) {
        return value.cloneWithType(new Strand(), metrics, true, new TypedescValueImpl($_init.$type$Metrics, new MapValue[0]), true);
    }

    private static MapValue<Object, Object> metricId(String name, Object... tags) {
        return json("name", name, "description", "", "tags", array(tags));
    }

    private static MapValue<Object, Object> json(Object... keysAndValues) {
        MapValue<Object, Object> map = new MapValue<>(PredefinedTypes.TYPE_JSON);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object item = keysAndValues[i + 1];
            map.put(StringUtils.fromString((String) keysAndValues[i]), item instanceof String text ? StringUtils.fromString(text) : item);
        }
        return map;
    }

    private static ArrayValue array(Object... items) {
        return new ArrayValue(PredefinedTypes.TYPE_JSON, new ArrayList<>(List.of(items)));
    }

    private static Object get(Object value, Object... path) {
        for (Object step : path) {
            value = step instanceof Integer index ? ((ArrayValue) value).get(index)
                    : ((MapValue<?, ?>) value).get(StringUtils.fromString((String) step));
        }
        return value;
    }
}
