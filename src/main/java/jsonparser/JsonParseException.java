/*
 * Checked error of JsonReader; its message ends with the character position, as in name expected
 * at 5.
 */
package jsonparser;

public class JsonParseException extends Exception {

    public JsonParseException(String message) {
        super(message);
    }
}
