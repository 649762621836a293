package de.dravonor.ism;

import app.Bootstrap;

/**
 * Runs the startup once ISMMain has set the ready flag.
 */
public class Launcher {

    public static void launch(String... args) {
        if (Bootstrap.isReady()) {
            Bootstrap.start();
        }
    }
}
