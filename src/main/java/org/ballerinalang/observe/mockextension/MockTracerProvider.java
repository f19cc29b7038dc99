package org.ballerinalang.observe.mockextension;

import io.ballerina.runtime.observability.TracerProvider;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.testing.exporter.InMemorySpanExporter;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tracing extension named "mock": every span ended on its tracers is kept at once, marked with
 * the service that the tracer was asked for.
 */
public class MockTracerProvider implements TracerProvider {

    static final AttributeKey<String> SERVICE_NAME = AttributeKey.stringKey("service.name");
    static final InMemorySpanExporter FINISHED_SPANS = InMemorySpanExporter.create();
    private static final Map<String, Tracer> TRACERS = new ConcurrentHashMap<>();

    @Override
    public String getName() {
        return "mock";
    }

    @Override
    public Tracer getTracer(String serviceName) {
        return TRACERS.computeIfAbsent(serviceName, name -> SdkTracerProvider.builder()
                .setResource(Resource.create(Attributes.of(SERVICE_NAME, name)))
                .addSpanProcessor(SimpleSpanProcessor.create(FINISHED_SPANS))
                .build().get("mock"));
    }
}
