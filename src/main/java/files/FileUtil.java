/*
 * Reads and writes whole files as UTF-8 text and wraps any IOException in UncheckedIOException, so
 * callers need no checked handling.
 */
package files;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {

    public static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public static void write(File file, String text, boolean mkdirs) {
        if (mkdirs) {
            // The absolute path is taken first so that a bare file name still has a parent folder;
            // mkdirs' result is not checked, and Files.write reports a missing folder.
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        try {
            // Replaces any existing content.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
