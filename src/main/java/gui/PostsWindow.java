/*
 * Builds the update window and shares its base layout with Library through setUp. setPosts stores
 * one line statically, and each PostsWindow built afterwards turns that line into link buttons
 * under the update text, then packs and shows itself at once. setUp gives a frame the framework
 * label as title, the loaded icon, dispose-on-close, a flow layout and one label with the
 * translated text for a key.
 */
package gui;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import core.Framework;
import lang.Language;
import net.velrevio.LinkBuilder;
import net.velrevio.LinkSource;
import resources.ResourceLoader;

public class PostsWindow extends JFrame {
    private static String posts;

    public static void setPosts(String line) {
        posts = line;
    }

    public PostsWindow() {
        setUp(this, "update");
        if (posts != null) {
            // The line is trimmed and split on runs of whitespace, and the loop starts at 1, which
            // leaves out the first word: posts news tips gives buttons news and tips.
            final String[] words = posts.trim().split("\\s+");
            for (int i = 1; i < words.length; i++) {
                final JButton button = new JButton(words[i]);
                button.addActionListener(LinkBuilder.createLink(words[i], LinkSource.POSTS));
                add(button);
            }
        }
        pack();
        setVisible(true);
    }

    static void setUp(JFrame frame, String textKey) {
        frame.setTitle(Framework.getLabel());
        // getIcon is null until ResourceLoader.load has read the icon.
        frame.setIconImage(ResourceLoader.getIcon());
        frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        frame.setLayout(new FlowLayout());
        frame.add(new JLabel(Language.get(textKey)));
    }
}
