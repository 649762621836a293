/*
 * Runs the program's one-time startup: it registers setup and hook objects with the framework,
 * initializes it, sets up logging and the data folder, and declares every setting with its default
 * before loading the saved config. It then loads language text, sets the framework label and runs
 * the startup tasks. The update check runs last on its own thread, and its result becomes
 * UpdateChecker's init flag. The static ready flag is only set and read through its accessors;
 * start never touches it.
 */
package app;

import java.io.File;

import core.Framework;
import de.dravonor.ism.ISMMain;
import gui.GuiConstants;
import lang.Language;
import log.Logger;
import settings.Settings;
import startup.StartupTasks;

public class Bootstrap implements ModConstants, GuiConstants {

    private static boolean ready = false;

    public static void start() {
        Framework.register(new FrameworkSetup());
        Framework.register(new FrameworkHooks());
        Framework.init();
        Logger.setLevel(Integer.MAX_VALUE);
        Logger.setPrefix(ISMMain.VERSION_FULL + "\t");
        // mkdirs also creates any missing parent folders, and when the folder already exists it
        // returns false without throwing, so the ignored result is harmless here.
        new File(Framework.getDirectory() + DATA_FOLDER).mkdirs();
        // Each setting is declared with its default before Settings.load runs at the end of this
        // block; a choice takes its default first, then the full list of allowed values.
        Settings.addString("MainFrame", "d");
        Settings.addChoice("ColorScheme", "DarkVader", new String[]{"DarkVader", "Lightsaber"});
        Settings.addChoice("lang", "English", new String[]{"English", "German"});
        Settings.addChoice("openWin", "start", new String[]{"start", "world", "never"});
        Settings.addChoice("dropExpl", "anyGM", new String[]{"anyGM", "creative", "noGM"});
        Settings.addInt("resQuan", 25);
        Settings.addBoolean("flattenArea", true);
        Settings.addBoolean("flattenRepos", true);
        Settings.addBoolean("dropSurvi", true);
        Settings.addBoolean("showTips", true);
        Settings.addBoolean("viewRes", true);
        Settings.addBoolean("viewCre", true);
        Settings.addBoolean("viewStrs", true);
        Settings.addBoolean("viewLocs", true);
        Settings.addBoolean("viewAdded", true);
        Settings.addBoolean("viewStrList", true);
        Settings.addBoolean("sortByDate", true);
        // Both listeners are attached before the config file is loaded.
        Settings.addListener("ColorScheme", new ColorSchemeListener());
        Settings.addListener("lang", new LanguageListener());
        Settings.load(Framework.getConfigFile());
        // English text is loaded here whatever value the lang setting has just been given.
        Language.load("lang/english");
        Framework.setLabel(Language.get("mark"));
        StartupTasks.run();
        // The check runs off the calling thread, so start returns before it finishes; its boolean
        // result then replaces UpdateChecker's init flag, which starts out true.
        new Thread(() -> UpdateChecker.setInitDone(UpdateChecker.checkUpdate(new UpdateChecker()))).start();
    }

    public static void setReady(boolean ready) {
        Bootstrap.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }
}
