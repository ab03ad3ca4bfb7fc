/*
 * Plain holder for a label, description, key and two integers, set by the constructor and read or
 * changed through public fields.
 */
package app.prefs;

public class ItemConfig {
    public ItemConfig(String label, String description, String key, int count, int index) {

        this.label = label;
        this.description = description;
        this.key = key;
        this.count = count;
        this.index = index;
    }

    public String label;
    public String description;
    public String key;
    public int count;
    public int index;
}
