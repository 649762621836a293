/*
 * Makes a click handler that opens the URL in the desktop browser. A malformed URI, a desktop
 * without browse support or a failed browse is caught as Exception and only logged.
 */
package web;

import java.awt.Desktop;
import java.awt.event.ActionListener;
import java.net.URI;

import log.Logger;

public class Browser {

    public static ActionListener openAction(String url) {
        return event -> {
            try {
                Desktop.getDesktop().browse(new URI(url));
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        };
    }
}
