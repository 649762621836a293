/*
 * Process-wide static state: parts registered as Runnables, the framework directory and a label.
 * init runs the parts in the order they were registered, so a part that reads the directory has to
 * come after the part that sets it. getConfigFile resolves config.json against whatever directory
 * is set at call time.
 */
package core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Framework {
    private static final List<Runnable> parts = new ArrayList<>();
    private static String directory;
    private static String label;

    public static void register(Runnable part) {
        parts.add(part);
    }

    /**
     * Calling init twice runs every part again.
     */
    public static void init() {
        for (Runnable part : parts) {
            part.run();
        }
    }

    public static String getDirectory() {
        return directory;
    }

    public static void setDirectory(String directory) {
        Framework.directory = directory;
    }

    /**
     * With no directory set, the parent is null and the file is plain config.json in the working
     * folder.
     */
    public static File getConfigFile() {
        return new File(directory, "config.json");
    }

    public static String getLabel() {
        return label;
    }

    public static void setLabel(String label) {
        Framework.label = label;
    }
}
