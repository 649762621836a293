/*
 * Loads lang/ plus the setting value in lower case, so German loads lang/german.
 */
package app;

import lang.Language;
import settings.SettingListener;

public class LanguageListener implements SettingListener {

    @Override
    public void changed(String value) {
        Language.load("lang/" + value.toLowerCase());
    }
}
