/*
 * Serialises itself to JSON text by a recursive walk: toJson starts append on this map, and append
 * picks the form by runtime type, descending into nested maps and lists. The LinkedHashMap base
 * keeps insertion order, so entries come out in the order they were put. Objects get one entry per
 * line with no indent, while arrays stay on one line, so a map holding c = -7 gives three lines:
 * {, "c": -7 and }.
 */
package json;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonMap extends LinkedHashMap<String, Object> {

    public String toJson() {
        final StringBuilder out = new StringBuilder();
        append(out, this);
        return out.toString();
    }

    private static void append(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append("{\n");
            String separator = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are written as strings through String.valueOf; the separator is
                // empty before the first entry and a comma with a newline after it.
                append(out.append(separator), String.valueOf(entry.getKey()));
                append(out.append(": "), entry.getValue());
                separator = ",\n";
            }
            // An empty map gives an opening brace, a blank line and a closing brace.
            out.append("\n}");
        } else if (value instanceof List) {
            out.append('[');
            String separator = "";
            for (Object item : (List<?>) value) {
                append(out.append(separator), item);
                separator = ", ";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < ' ') {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            // numbers, booleans and null
            out.append(value);
        }
    }
}
