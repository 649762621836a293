package app;

import log.Logger;

/**
 * Exceptions that no thread catches, such as the update check's, are logged.
 */
public class FrameworkHooks implements Runnable {

    @Override
    public void run() {
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> Logger.logException(ex));
    }
}
