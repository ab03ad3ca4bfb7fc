/*
 * Describes a serialized field by name, type byte and numeric id. It can print itself and compare
 * its identity with another field.
 */
package app.prefs;

public class FieldInfo {
    public final String name;
    public final byte type;
    public final short fieldId;

    public FieldInfo() {
        this("", (byte) 0, (short) 0);
    }

    public FieldInfo(String n, byte t, short f) {
        name = n;
        type = t;
        fieldId = f;
    }

    @Override
    public String toString() {
        return "<TField name:'" + this.name + "' type:" + this.type + " field-id:" + this.fieldId + ">";
    }

    /**
     * The name is ignored. For example, ("a", 8, 1) matches ("b", 8, 1), but it does not match
     * ("a", 8, 2).
     */
    public boolean matches(FieldInfo otherField) {
        return this.type == otherField.type && this.fieldId == otherField.fieldId;
    }
}
