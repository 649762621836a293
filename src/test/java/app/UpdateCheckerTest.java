/*
 * Tests UpdateChecker against a temporary game folder: each test writes the portal files it needs
 * into the folder's root and calls the checker's static methods directly. setUp makes config/ism/
 * in that folder the framework directory and points the portal.dir property at the root.
 * shownButtons reports the buttons of visible windows and is also used by ISMMainTest.
 */
package app;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import core.Framework;
import files.FileUtil;

public class UpdateCheckerTest {
    /**
     * A fresh folder for each test, deleted afterwards, so no file leaks from one test into the
     * next.
     */
    @Rule
    public final TemporaryFolder game = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The trailing separator matches the form FrameworkSetup gives the directory.
        Framework.setDirectory(game.newFolder("config", "ism") + File.separator);
        System.setProperty("portal.dir", game.getRoot().getPath());
    }

    /**
     * Overwrites earlier content, so a later write to blacklist.txt replaces the first one.
     */
    private void write(String name, String text) {
        FileUtil.write(new File(game.getRoot(), name), text, false);
    }

    /** The texts of the buttons in the windows on screen. */
    public static String shownButtons() throws Exception {
        // Waits until tasks queued before, such as Library's invokeLater, have run on the event
        // thread.
        SwingUtilities.invokeAndWait(() -> { });
        String texts = "";
        for (Frame frame : Frame.getFrames()) {
            // Requires every frame to be a JFrame. Frames that are hidden or disposed but still
            // listed are skipped by the isVisible check.
            for (Component component : ((JFrame) frame).getContentPane().getComponents()) {
                if (frame.isVisible() && component instanceof JButton) {
                    // Each text is followed by a space, so buttons news and tips give "news tips
                    // ".
                    texts += ((JButton) component).getText() + " ";
                }
            }
        }
        return texts;
    }

    @Test
    public void registeredInstallWithUpdateOpensPostsOfFirstPostsLine() throws Exception {
        // The registry already lists this install's 2.5 MC-1.12, so the run counts as registered.
        write("ims.rg", "{\"reg\": [\"2.4 MC-1.12\", \"2.5 MC-1.12\"]}");
        write("update1.12.txt", "posts news tips\nposts old\n2.5 MC-1.12.2 t\n2.5 MC-1.12 f");
        assertTrue(UpdateChecker.checkUpdate(new UpdateChecker()));
        // Only the first posts line gives buttons, and its leading word posts is dropped.
        assertEquals("news tips ", shownButtons());
    }

    @Test
    public void portalFilesMissingMalformedOrBlacklisting() throws Exception {
        final UpdateChecker checker = new UpdateChecker();
        // Without an update file the flag is false, and without a blacklist the install is
        // allowed.
        assertFalse(UpdateChecker.readUpdateFlag(checker, "2.5 MC-1.12", "1.12"));
        assertTrue(UpdateChecker.isAllowed());
        write("update1.12.txt", "2.5 MC-1.12 x");
        // A line for this version ending in x makes readUpdateFlag throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> UpdateChecker.readUpdateFlag(checker, "2.5 MC-1.12", "1.12"));
        // Entries that only resemble the version, 2.5.1 and 2.5 MC-1.12.2, do not block it.
        write("blacklist.txt", "2.5.1\n2.5 MC-1.12.2");
        assertTrue(UpdateChecker.isAllowed());
        write("blacklist.txt", "2.4\n2.5 MC-1.12");
        assertFalse(UpdateChecker.isAllowed());
    }

    @Test
    public void registryKeepsEarlierVersionsAndAddsThisOnce() {
        write("ims.rg", "{\"reg\": [\"2.3 MC-1.12\"]}");
        final UpdateChecker checker = new UpdateChecker();
        // A registry without this version reads as unregistered; writeRegistry then appends 2.5
        // MC-1.12 after 2.3.
        assertFalse(UpdateChecker.readRegistry(checker));
        UpdateChecker.writeRegistry(checker);
        final UpdateChecker again = new UpdateChecker();
        assertTrue(UpdateChecker.readRegistry(again));
        UpdateChecker.writeRegistry(again);
        // The second write leaves this version listed once, after the earlier one, in JsonMap's
        // layout.
        assertTrue(FileUtil.read(again.getRegistryFile()).endsWith("\"reg\": [\"2.3 MC-1.12\", \"2.5 MC-1.12\"]\n}"));
        // an unreadable registry counts as registered
        write("ims.rg", "{\"reg\": [");
        assertTrue(UpdateChecker.readRegistry(new UpdateChecker()));
    }
}
