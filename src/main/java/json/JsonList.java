/*
 * JSON array type the reader produces; JsonMap writes any List as an array.
 */
package json;

import java.util.ArrayList;

public class JsonList extends ArrayList<Object> {
}
