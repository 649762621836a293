/*
 * One shared Properties table for all languages. load reads the classpath resource "/" + path +
 * ".lang" as UTF-8 properties and adds only keys that are not yet present, so the language loaded
 * first wins. An IOException is logged and adds nothing. get falls back to the key itself, so
 * get("download") gives download while no language holds that key.
 */
package lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import log.Logger;

/**
 * The words of the chosen language. A language loaded later only fills the keys still missing.
 */
public class Language {
    private static final Properties words = new Properties();

    public static void load(String path) {
        final Properties loaded = new Properties();
        try (InputStream in = Language.class.getResourceAsStream("/" + path + ".lang")) {
            loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException ex) {
            Logger.logException(ex);
        }
        for (String key : loaded.stringPropertyNames()) {
            words.putIfAbsent(key, loaded.getProperty(key));
        }
    }

    public static String get(String key) {
        return words.getProperty(key, key);
    }
}
