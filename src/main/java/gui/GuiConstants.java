package gui;

import java.awt.Color;

/**
 * Dark and light colours that ColorSchemeListener swaps between panel backgrounds and label text.
 */
public interface GuiConstants {
    Color DARK = new Color(0x2B2B2B);
    Color LIGHT = new Color(0xF0F0F0);
}
