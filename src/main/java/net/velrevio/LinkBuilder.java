/*
 * Builds links to pages on the mod's site, tagged with query parameters for the mod version, the
 * page and the link source, and wraps them as ActionListeners that open a browser.
 */
package net.velrevio;

import de.dravonor.ism.ISMMain;
import web.Browser;

import java.awt.event.ActionListener;

public class LinkBuilder {

    public static ActionListener createLink(String page, LinkSource source) {
        return Browser.openAction(buildUrl(page, source));
    }

    public static String buildUrl(String page, LinkSource source) {
        // Only spaces in the version and slashes in the term are escaped, so page "a/b" yields
        // utm_term=a%2Fb and version 2.5%20MC-1.12, while the path part keeps the page unescaped.
        return "https://portal.example/"
                + page
                + "?utm_source=ism"
                + "&utm_medium=" + ISMMain.VERSION
                + "&utm_campaign=" + ISMMain.VERSION_FULL.replace(" ", "%20")
                + "&utm_term=" + page.replace("/", "%2F")
                + "&utm_content=" + source.getTag();
    }
}
