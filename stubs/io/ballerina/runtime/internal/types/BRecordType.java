// Stand-in for the language runtime, which no registry serves: only the members this module calls.
package io.ballerina.runtime.internal.types;

import java.util.Map;

public class BRecordType extends BType {

    public Map<String, BField> fields;
    public BType restFieldType;

    public BRecordType(String name) {
        super(name);
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }
}
