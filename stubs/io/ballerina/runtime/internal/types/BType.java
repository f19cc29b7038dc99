// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.types;

public class BType {

    private final String name;

    public BType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
