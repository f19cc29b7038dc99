package example;

import ballerina.lang$0046value._0.value;
import ballerina.observe$0046mockextension._1.tracing;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.observability.TracerProvider;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Context;

import java.util.ServiceLoader;

/**
 * Plays the host: loads the "mock" tracing extension, records one span per operation named in the
 * arguments for the service named first, then prints what getFinishedSpans returns as JSON.
 */
public class Host {

    public static void main(String[] args) {
        TracerProvider provider = ServiceLoader.load(TracerProvider.class).stream().map(ServiceLoader.Provider::get)
                .filter(extension -> extension.getName().equals("mock")).findFirst().orElseThrow();
        Tracer tracer = provider.getTracer(args[0]);
        Span first = null;
        for (int i = 1; i < args.length; i++) {
            SpanBuilder builder = tracer.spanBuilder(args[i]).setAttribute("position", i);
            if (first != null) {
                builder.setParent(Context.root().with(first));
            }
            Span span = builder.startSpan();
            span.addEvent("started", Attributes.of(AttributeKey.stringKey("operation"), args[i]));
            if (first == null) {
                first = span;
            } else {
                span.end();
            }
        }
        if (first != null) {
            first.end();
        }
        Strand strand = new Strand();
        System.out.println(value.toJsonString(strand, tracing.getFinishedSpans(strand, StringUtils.fromString(args[0]), true), true));
    }
}
