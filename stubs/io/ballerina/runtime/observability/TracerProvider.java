// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.observability;

import io.opentelemetry.api.trace.Tracer;

/**
 * The host's tracing extension point: the runtime loads implementations through
 * java.util.ServiceLoader and uses the one whose name it is set to.
 */
public interface TracerProvider {

    String getName();

    Tracer getTracer(String serviceName);
}
