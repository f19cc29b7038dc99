// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.values.BError;

public class Strand {

    public boolean cancel;
    public boolean yielded;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public boolean blockedOnExtern;
    public BError panic;
    public Object returnValue;

    public boolean isYielded() {
        return yielded;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
