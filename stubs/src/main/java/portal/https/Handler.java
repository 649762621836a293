// Stand-in for the portal web server: answers https URLs from the folder -Dportal.dir.
package portal.https;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Unlike a real HTTPS fetch, reads the local file at portal.dir plus the URL path, ignoring host
 * and query.
 */
public class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL url) {
        final File file = new File(System.getProperty("portal.dir"), url.getPath());
        return new HttpURLConnection(url) {
            @Override
            public InputStream getInputStream() throws IOException {
                return new FileInputStream(file);
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
