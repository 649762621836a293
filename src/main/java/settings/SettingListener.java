/*
 * Callback that Settings.load gives the setting's current value as text, such as true or 25.
 */
package settings;

public interface SettingListener {
    void changed(String value);
}
