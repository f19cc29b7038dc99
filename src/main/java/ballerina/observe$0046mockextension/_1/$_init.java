package ballerina.observe$0046mockextension._1;

import ballerina.observe$0046mockextension._1.types.$_record_types;

import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BType;

/**
 * Creates the module's record types when the class loads. Every type object exists before any
 * populate method runs, because fields refer to other record types.
 */
public class $_init {

    public static BType $type$Event = new BRecordType("Event");
    public static BType $type$Span = new BRecordType("Span");
    public static BType $type$Tag = new BRecordType("Tag");
    public static BType $type$MetricId = new BRecordType("MetricId");
    public static BType $type$PercentileValue = new BRecordType("PercentileValue");
    public static BType $type$TimeWindow = new BRecordType("TimeWindow");
    public static BType $type$Snapshot = new BRecordType("Snapshot");
    public static BType $type$Counter = new BRecordType("Counter");
    public static BType $type$Gauge = new BRecordType("Gauge");
    public static BType $type$PolledGauge = new BRecordType("PolledGauge");
    public static BType $type$Metrics = new BRecordType("Metrics");

    static {
        $_record_types.$populate$type$Event();
        $_record_types.$populate$type$Span();
        $_record_types.$populate$type$Tag();
        $_record_types.$populate$type$MetricId();
        $_record_types.$populate$type$PercentileValue();
        $_record_types.$populate$type$TimeWindow();
        $_record_types.$populate$type$Snapshot();
        $_record_types.$populate$type$Counter();
        $_record_types.$populate$type$Gauge();
        $_record_types.$populate$type$PolledGauge();
        $_record_types.$populate$type$Metrics();
    }
}
