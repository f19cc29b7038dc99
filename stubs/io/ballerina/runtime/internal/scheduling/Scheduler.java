// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.scheduling;

public class Scheduler {
}
