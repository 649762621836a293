package log;

/**
 * Prints a line when its level (exception 1, failure 2, message 3) is at most the level set.
 */
public class Logger {
    private static int level;
    private static String prefix = "";

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void setPrefix(String prefix) {
        Logger.prefix = prefix;
    }

    public static void logMessage(String text) {
        log(3, text);
    }

    public static void logFailure(String text, Throwable ex) {
        log(2, text + ": " + ex);
    }

    public static void logException(Throwable ex) {
        log(1, String.valueOf(ex));
    }

    private static void log(int lineLevel, String text) {
        if (lineLevel <= level) {
            System.out.println(prefix + text);
        }
    }
}
