package app;

import javax.swing.UIManager;

import gui.GuiConstants;
import settings.SettingListener;

/**
 * Puts the scheme's colours into UIManager, so the windows made afterwards use them.
 */
public class ColorSchemeListener implements SettingListener, GuiConstants {

    @Override
    public void changed(String value) {
        final boolean dark = "DarkVader".equals(value);
        UIManager.put("Panel.background", dark ? DARK : LIGHT);
        UIManager.put("Label.foreground", dark ? LIGHT : DARK);
    }
}
