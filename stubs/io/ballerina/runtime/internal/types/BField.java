// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.types;

public class BField {

    public final BType type;
    public final String name;
    public final long flags;

    public BField(BType type, String name, long flags) {
        this.type = type;
        this.name = name;
        this.flags = flags;
    }
}
