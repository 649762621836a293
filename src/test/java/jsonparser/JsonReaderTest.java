package jsonparser;

import static org.junit.Assert.*;

import org.junit.Test;

import json.JsonList;
import json.JsonMap;

public class JsonReaderTest {

    @Test
    public void writtenJsonReadsBackAndMalformedTextThrows() throws JsonParseException {
        final JsonMap map = new JsonMap();
        map.put("a \"b\"\\\n\u0001/", new JsonList());
        map.put("c", -7);
        map.put("d", null);
        assertEquals(map, new JsonReader().parse(map.toJson()));
        assertEquals("[x/\t, true, {}]", new JsonReader().parse(" [\"\\u0078\\/\\t\", true, {}] ").toString());
        for (String text : new String[] {"", "{", "{\"a\" 1}", "{1: 1}", "[1,]", "[1 2]", "1.5", "\"a", "\"\\x\"", "tru"}) {
            try {
                new JsonReader().parse(text);
                fail(text);
            } catch (JsonParseException expected) {
                // malformed
            }
        }
    }
}
