/*
 * Keeps one icon read from /icon.png on the classpath. getIcon returns null before load has run or
 * when the read failed with an IOException, which is only logged.
 */
package resources;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;

import log.Logger;

public class ResourceLoader {
    private static Image icon;

    public static void load() {
        try {
            icon = ImageIO.read(ResourceLoader.class.getResource("/icon.png"));
        } catch (IOException ex) {
            Logger.logException(ex);
        }
    }

    public static Image getIcon() {
        return icon;
    }
}
