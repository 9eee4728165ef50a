/*
 * Value holder for an AI style with a style id, a resource id and a name, with equality, hashing
 * and text built from all three fields.
 */
package app.cutout.model;

public final class AiStyleData {
    public final int style;
    public final int res;
    public final String name;

    public AiStyleData(int style, int res, String name) {
        this.style = style;
        this.res = res;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AiStyleData) {
                AiStyleData data = (AiStyleData) other;
                // name must be non-null here and in hashCode, or these throw NullPointerException.
                if (this.style == data.style && this.res == data.res && this.name.equals(data.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31, e.g. style 1 and res 2 give (31+2)*31 = 1023
        // before the name's hash is added.
        int prefix = (this.style * 31 + this.res) * 31;
        int result = this.name.hashCode();
        return prefix + result;
    }

    @Override
    public final String toString() {
        return "AiStyleData(style=" + this.style + ", res=" + this.res + ", name=" + this.name + ')';
    }
}
