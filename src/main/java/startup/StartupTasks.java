/*
 * Writes the current settings to config.json in the framework directory.
 */
package startup;

import core.Framework;
import settings.Settings;

public class StartupTasks {

    public static void run() {
        Settings.save(Framework.getConfigFile());
    }
}
