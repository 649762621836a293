/*
 * Shows the notice for an unregistered install on the Swing event thread. The first call builds
 * one frame, with the unregistered text from PostsWindow.setUp and a download button whose link
 * carries LinkSource.LIBRARY. Later calls reuse that frame, even after it was disposed, and show
 * it and bring it to the front again.
 */
package gui;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import lang.Language;
import net.velrevio.LinkBuilder;
import net.velrevio.LinkSource;

/**
 * The notice for an install that is not registered.
 */
public class Library {
    private static JFrame frame;

    public static void init() {
        SwingUtilities.invokeLater(() -> {
            // The frame is read and set only inside invokeLater, on the event thread, so two quick
            // calls still build one window.
            if (frame == null) {
                frame = new JFrame();
                PostsWindow.setUp(frame, "unregistered");
                final JButton download = new JButton(Language.get("download"));
                download.addActionListener(LinkBuilder.createLink("download", LinkSource.LIBRARY));
                frame.add(download);
                frame.pack();
            }
            frame.setVisible(true);
            frame.toFront();
        });
    }
}
