// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.types;

public class BMapType extends BType {

    public final BType constraint;

    public BMapType(BType constraint, boolean readonly) {
        super("map<" + constraint + ">");
        this.constraint = constraint;
    }
}
