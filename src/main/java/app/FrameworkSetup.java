package app;

import java.io.File;

import core.Framework;

/**
 * The framework directory is config/ism/ in the game folder, which is the working folder.
 */
public class FrameworkSetup implements Runnable {

    @Override
    public void run() {
        Framework.setDirectory(new File("config/ism").getAbsolutePath() + File.separator);
    }
}
