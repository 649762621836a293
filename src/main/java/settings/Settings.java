/*
 * Static registry of named settings. The add methods record defaults and, for choices, the allowed
 * values; addListener attaches callbacks. load lays a stored JSON file over those defaults and
 * then notifies every listener. save writes all values. Defaults and listeners have to be added
 * before load, because stored keys without a default are dropped and listeners added later are
 * never called.
 */
package settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import files.FileUtil;
import json.JsonMap;
import jsonparser.JsonParseException;
import jsonparser.JsonReader;
import log.Logger;

public class Settings {
    /**
     * A JsonMap, so save writes the settings in the order they were first added.
     */
    private static final JsonMap values = new JsonMap();
    private static final Map<String, List<String>> choices = new HashMap<>();
    /**
     * Listeners fire grouped by setting, in the order each setting got its first listener, and in
     * the order they were added within a setting.
     */
    private static final Map<String, List<SettingListener>> listeners = new LinkedHashMap<>();

    public static void addString(String name, String value) {
        values.put(name, value);
    }

    public static void addChoice(String name, String value, String[] choices) {
        values.put(name, value);
        Settings.choices.put(name, Arrays.asList(choices));
    }

    public static void addInt(String name, int value) {
        values.put(name, value);
    }

    public static void addBoolean(String name, boolean value) {
        values.put(name, value);
    }

    public static void addListener(String name, SettingListener listener) {
        listeners.computeIfAbsent(name, key -> new ArrayList<>()).add(listener);
    }

    /**
     * Keeps a stored value where it has the default's type and, for a choice, is one of the choices.
     */
    public static void load(File file) {
        try {
            // A missing file counts as empty: nothing changes, but the listeners still run.
            // Top-level JSON that is not an object makes the cast throw ClassCastException, and
            // the whole file is ignored. An UncheckedIOException from FileUtil.read is not caught
            // here.
            final JsonMap stored = file.exists() ? (JsonMap) new JsonReader().parse(FileUtil.read(file)) : new JsonMap();
            for (Map.Entry<String, Object> entry : stored.entrySet()) {
                final Object value = entry.getValue();
                final Object current = values.get(entry.getKey());
                final List<String> options = choices.get(entry.getKey());
                // A stored value is kept only if it is an instance of the default's class and, for
                // a choice, one of the choices. Stored resQuan "many" against the default 25 is a
                // String, not an Integer, so 25 stays. Null and keys without a default are
                // dropped.
                if (current != null && current.getClass().isInstance(value)
                        && (options == null || options.contains(value))) {
                    values.put(entry.getKey(), value);
                }
            }
        } catch (JsonParseException | ClassCastException ex) {
            Logger.logFailure("config file ignored " + file, ex);
        }
        for (Map.Entry<String, List<SettingListener>> entry : listeners.entrySet()) {
            for (SettingListener listener : entry.getValue()) {
                // Gets String.valueOf of the value, so a listener on a setting without a value
                // receives the text null.
                listener.changed(String.valueOf(values.get(entry.getKey())));
            }
        }
    }

    public static void save(File file) {
        // Creates missing parent folders and replaces the previous file.
        FileUtil.write(file, values.toJson(), true);
    }
}
