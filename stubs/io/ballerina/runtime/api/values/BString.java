// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.api.values;

public final class BString {

    private final String value;

    public BString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public BString concat(BString other) {
        return new BString(value + other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BString string && value.equals(string.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
