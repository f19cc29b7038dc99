/*
 * Fills in the field tables of the record types held as shared static types in $_init: span and
 * event shapes for tracing and metric shapes such as counters, gauges and snapshots. Each public
 * populate method casts its shared type to BRecordType, has a private helper put the fields into
 * an insertion-ordered map, installs that map and sets the rest field type to anydata. Nested
 * fields refer to the shared type objects themselves, not copies, so a field can point at a type
 * whose own fields are filled later. These types must be populated before values are converted to
 * them, for example before the span clone in tracing.
 */
package ballerina.observe$0046mockextension._1.types;

import ballerina.observe$0046mockextension._1.$_init;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;

public class $_record_types {

    public static void $populate$type$Event() {
        // The cast assumes $_init created this shared type as a record type. Any other type would
        // make it throw ClassCastException.
        BRecordType valueType = (BRecordType) $_init.$type$Event;
        // LinkedHashMap keeps the fields in the order the helper adds them.
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$Event$addField$ (fields);
        // Each call builds a fresh map and installs it, so running this again replaces the fields
        // with an identical set.
        valueType.setFields(fields);
        // With anydata as the rest field type the record is open, so converted values may carry
        // extra anydata fields beyond the declared ones.
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$Event$addField$ (java.util.LinkedHashMap fields) {
        // Every field in this class is created with the same flag value, so changing one field's
        // flags means editing only that field's literal.
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("timestampMicros", new BField(PredefinedTypes.TYPE_INT, "timestampMicros", 274877907201L));
        // Event tags are a string-to-string map, not an array of Tag records.
        fields.put("tags", new BField(new BMapType(PredefinedTypes.TYPE_STRING, false), "tags", 274877907201L));
    }

    /**
     * Span is the element type of the array that tracing clones the tracer's json into, so its
     * fields decide which span json converts successfully.
     */
    public static void $populate$type$Span() {
        BRecordType valueType = (BRecordType) $_init.$type$Span;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$Span$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$Span$addField$ (java.util.LinkedHashMap fields) {
        fields.put("operationName", new BField(PredefinedTypes.TYPE_STRING, "operationName", 274877907201L));
        fields.put("traceId", new BField(PredefinedTypes.TYPE_STRING, "traceId", 274877907201L));
        fields.put("spanId", new BField(PredefinedTypes.TYPE_STRING, "spanId", 274877907201L));
        fields.put("parentId", new BField(PredefinedTypes.TYPE_STRING, "parentId", 274877907201L));
        fields.put("tags", new BField(new BMapType(PredefinedTypes.TYPE_STRING, false), "tags", 274877907201L));
        // The events array has no fixed length (-1) and points at the shared Event type, which may
        // be populated before or after this.
        fields.put("events", new BField(new BArrayType($_init.$type$Event, -1, false), "events", 274877907201L));
    }

    public static void $populate$type$Tag() {
        BRecordType valueType = (BRecordType) $_init.$type$Tag;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$Tag$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$Tag$addField$ (java.util.LinkedHashMap fields) {
        fields.put("key", new BField(PredefinedTypes.TYPE_STRING, "key", 274877907201L));
        fields.put("value", new BField(PredefinedTypes.TYPE_STRING, "value", 274877907201L));
    }

    /**
     * MetricId is shared by Counter, Gauge and PolledGauge as their id field.
     */
    public static void $populate$type$MetricId() {
        BRecordType valueType = (BRecordType) $_init.$type$MetricId;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$MetricId$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$MetricId$addField$ (java.util.LinkedHashMap fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907201L));
        // Unlike Span and Event, metric tags are an array of Tag records, each holding one key and
        // one value.
        fields.put("tags", new BField(new BArrayType($_init.$type$Tag, -1, false), "tags", 274877907201L));
    }

    public static void $populate$type$PercentileValue() {
        BRecordType valueType = (BRecordType) $_init.$type$PercentileValue;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$PercentileValue$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$PercentileValue$addField$ (java.util.LinkedHashMap fields) {
        // Both percentile fields are floats.
        fields.put("percentile", new BField(PredefinedTypes.TYPE_FLOAT, "percentile", 274877907201L));
        fields.put("value", new BField(PredefinedTypes.TYPE_FLOAT, "value", 274877907201L));
    }

    public static void $populate$type$TimeWindow() {
        BRecordType valueType = (BRecordType) $_init.$type$TimeWindow;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$TimeWindow$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$TimeWindow$addField$ (java.util.LinkedHashMap fields) {
        // Seconds and nanos are separate ints.
        fields.put("seconds", new BField(PredefinedTypes.TYPE_INT, "seconds", 274877907201L));
        fields.put("nanos", new BField(PredefinedTypes.TYPE_INT, "nanos", 274877907201L));
    }

    public static void $populate$type$Snapshot() {
        BRecordType valueType = (BRecordType) $_init.$type$Snapshot;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$Snapshot$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$Snapshot$addField$ (java.util.LinkedHashMap fields) {
        // timeWindow holds the TimeWindow record directly rather than an array of them.
        fields.put("timeWindow", new BField($_init.$type$TimeWindow, "timeWindow", 274877907201L));
        fields.put("min", new BField(PredefinedTypes.TYPE_FLOAT, "min", 274877907201L));
        fields.put("max", new BField(PredefinedTypes.TYPE_FLOAT, "max", 274877907201L));
        fields.put("mean", new BField(PredefinedTypes.TYPE_FLOAT, "mean", 274877907201L));
        fields.put("stdDev", new BField(PredefinedTypes.TYPE_FLOAT, "stdDev", 274877907201L));
        fields.put("percentileValues", new BField(new BArrayType($_init.$type$PercentileValue, -1, false), "percentileValues", 274877907201L));
    }

    public static void $populate$type$Counter() {
        BRecordType valueType = (BRecordType) $_init.$type$Counter;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$Counter$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$Counter$addField$ (java.util.LinkedHashMap fields) {
        // id nests the shared MetricId record, so a counter's name, description and tags come from
        // there.
        fields.put("id", new BField($_init.$type$MetricId, "id", 274877907201L));
        fields.put("value", new BField(PredefinedTypes.TYPE_INT, "value", 274877907201L));
    }

    public static void $populate$type$Gauge() {
        BRecordType valueType = (BRecordType) $_init.$type$Gauge;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$Gauge$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$Gauge$addField$ (java.util.LinkedHashMap fields) {
        // Gauge is the richest metric shape: a float value, an int count, a float sum and an
        // open-length array of Snapshot records.
        fields.put("id", new BField($_init.$type$MetricId, "id", 274877907201L));
        fields.put("value", new BField(PredefinedTypes.TYPE_FLOAT, "value", 274877907201L));
        fields.put("count", new BField(PredefinedTypes.TYPE_INT, "count", 274877907201L));
        fields.put("sum", new BField(PredefinedTypes.TYPE_FLOAT, "sum", 274877907201L));
        fields.put("snapshots", new BField(new BArrayType($_init.$type$Snapshot, -1, false), "snapshots", 274877907201L));
    }

    public static void $populate$type$PolledGauge() {
        BRecordType valueType = (BRecordType) $_init.$type$PolledGauge;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$PolledGauge$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$PolledGauge$addField$ (java.util.LinkedHashMap fields) {
        // PolledGauge carries only an id and a float value, with no count, sum or snapshots.
        fields.put("id", new BField($_init.$type$MetricId, "id", 274877907201L));
        fields.put("value", new BField(PredefinedTypes.TYPE_FLOAT, "value", 274877907201L));
    }

    public static void $populate$type$Metrics() {
        BRecordType valueType = (BRecordType) $_init.$type$Metrics;
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap<>();
        $populate$type$Metrics$addField$ (fields);
        valueType.setFields(fields);
        valueType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    private static void $populate$type$Metrics$addField$ (java.util.LinkedHashMap fields) {
        // Metrics groups the three metric kinds as open-length arrays, each pointing at its shared
        // element type.
        fields.put("counters", new BField(new BArrayType($_init.$type$Counter, -1, false), "counters", 274877907201L));
        fields.put("gauges", new BField(new BArrayType($_init.$type$Gauge, -1, false), "gauges", 274877907201L));
        fields.put("polledGauges", new BField(new BArrayType($_init.$type$PolledGauge, -1, false), "polledGauges", 274877907201L));
    }
}
