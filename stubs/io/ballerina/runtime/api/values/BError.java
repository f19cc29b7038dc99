// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.api.values;

public abstract class BError extends RuntimeException {

    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
