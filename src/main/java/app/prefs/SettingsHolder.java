/*
 * Mutable holder pairing a settings page with a title; the constructor sets the title to the empty
 * string and leaves page null.
 */
package app.prefs;

import top.a1024bytes.mockloc.settings.activity.MPI2Act;

public class SettingsHolder {
    public MPI2Act.Page page;
    public String title;

    public SettingsHolder() {
        try {
            this.title = "";
        } catch (IllegalStateException e) {
            throw e;
        } catch (IndexOutOfBoundsException e2) {
            throw e2;
        }
    }
}
