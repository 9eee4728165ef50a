/*
 * Returns str followed by value's string form; str comes first despite the parameter order.
 */
package app.io.buffer;

public final class StringConcat {
    public static String concat(LayerView value, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        return sb.toString();
    }
}
