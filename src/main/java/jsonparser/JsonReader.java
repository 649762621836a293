/*
 * Recursive descent over one string, kept with the cursor pos in instance fields, so one reader
 * must not parse two texts at once. parse resets both fields and then calls readValue, which
 * chooses the kind of value by its first character after whitespace. take skips whitespace before
 * it tests a character, so whitespace is allowed between any two tokens. error puts the current
 * pos into the message.
 */
package jsonparser;

import json.JsonList;
import json.JsonMap;

/**
 * Reads objects as JsonMap, arrays as JsonList, strings, whole numbers as Integer, booleans and
 * null. Anything else, or text after the value, throws.
 */
public class JsonReader {
    private String text;
    private int pos;

    public Object parse(String text) throws JsonParseException {
        this.text = text;
        pos = 0;
        final Object value = readValue();
        skipSpace();
        // Reached only after a whole value was read. Empty input already fails earlier: no branch
        // matches, the number text is empty, and the result is value expected at 0.
        if (pos < text.length()) {
            throw error("text after the value");
        }
        return value;
    }

    private Object readValue() throws JsonParseException {
        if (take('{')) {
            final JsonMap map = new JsonMap();
            if (!take('}')) {
                do {
                    // A name is read as a full value and then checked, so {1: 1} fails with name
                    // expected only after the 1 has been consumed.
                    final Object name = readValue();
                    if (!(name instanceof String)) {
                        throw error("name expected");
                    }
                    // Example: {"a" 1} stops here with ':' expected at 5, the position of the 1
                    // after the skipped space.
                    expect(':');
                    map.put((String) name, readValue());
                } while (take(','));
                expect('}');
            }
            return map;
        }
        if (take('[')) {
            final JsonList list = new JsonList();
            if (!take(']')) {
                do {
                    // Elements need commas between them: [1 2] reads 1 and then fails at
                    // expect(']') on the 2.
                    list.add(readValue());
                } while (take(','));
                expect(']');
            }
            return list;
        }
        if (take('"')) {
            return readString();
        }
        // Literals are matched as prefixes, and String.valueOf(null) gives null. trueX therefore
        // reads true and leaves X behind, while tru matches nothing and falls through to the
        // number branch.
        for (Object word : new Object[] {true, false, null}) {
            if (text.startsWith(String.valueOf(word), pos)) {
                pos += String.valueOf(word).length();
                return word;
            }
        }
        // An optional minus and then decimal digits only. A bare minus, no digits, or a value
        // outside the int range makes Integer.valueOf fail. In 1.5 only the 1 is read, and the .5
        // is then rejected by the caller.
        final int start = pos;
        take('-');
        while (pos < text.length() && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
            pos++;
        }
        try {
            return Integer.valueOf(text.substring(start, pos));
        } catch (NumberFormatException ex) {
            throw error("value expected");
        }
    }

    private String readString() throws JsonParseException {
        final StringBuilder out = new StringBuilder();
        // Reads up to the next quote that is not escaped; next throws unterminated string if the
        // text ends first, even right after a backslash.
        for (char c = next(); c != '"'; c = next()) {
            if (c == '\\') {
                // Index 8 is u. Indexes 0 to 7 map to the character at the same index of the
                // replacement string, so n at index 5 gives a newline.
                final int escape = "\"\\/bfnrtu".indexOf(next());
                if (escape == 8) {
                    try {
                        // pos moves past the four hex digits before substring runs. Fewer than
                        // four characters left or digits that are not hex end in bad escape,
                        // reported at the position after them.
                        c = (char) Integer.parseInt(text.substring(pos, pos += 4), 16);
                    } catch (RuntimeException ex) {
                        throw error("bad escape");
                    }
                } else if (escape >= 0 && escape < 8) {
                    c = "\"\\/\b\f\n\r\t".charAt(escape);
                } else {
                    throw error("bad escape");
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private char next() throws JsonParseException {
        if (pos >= text.length()) {
            throw error("unterminated string");
        }
        return text.charAt(pos++);
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private boolean take(char c) {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws JsonParseException {
        if (!take(c)) {
            throw error("'" + c + "' expected");
        }
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw error(...) and the
     * compiler sees that the branch ends.
     */
    private JsonParseException error(String what) {
        return new JsonParseException(what + " at " + pos);
    }
}
