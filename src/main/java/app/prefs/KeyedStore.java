/*
 * Holds items in a hash map keyed by each item's key, stamping each stored item with this store's
 * owner id; a put with an existing key replaces the old item. The revision number is kept
 * alongside but plays no part in equality. Two stores are equal when owner ids and sizes match and
 * every item whose key IdRules does not ignore equals the item under the same key here.
 */
package app.prefs;

import java.util.HashMap;
import java.util.Map;

class KeyedStore {

    private final int ownerId;
    private final Map entries = new HashMap();
    private int revision = 0;

    private static final int[] DEFAULT_INDICES = {0, 1, 2, 3, 4};

    KeyedStore(int ownerId) {
        this.ownerId = ownerId;
    }

    protected static int[] getDefaultIndices() {
        return DEFAULT_INDICES;
    }

    /**
     * Array order follows the HashMap's iteration order, which is unspecified.
     */
    protected KeyedItem[] getValues() {
        return (KeyedItem[]) entries.values().toArray(new KeyedItem[entries.size()]);
    }

    protected int getOwnerId() {
        return ownerId;
    }

    protected KeyedItem get(final short key) {
        return (KeyedItem) entries.get(key);
    }

    /**
     * Returns the item previously stored under the same key, or null if there was none.
     */
    protected KeyedItem put(final KeyedItem value) {
        value.setOwnerId(ownerId);
        return (KeyedItem) entries.put(value.getKey(), value);
    }

    protected boolean containsKey(final short key) {
        // put dereferences its value, so no null value is stored and this test matches key
        // presence.
        return entries.get(key) != null;
    }

    protected void remove(final short key) {
        entries.remove(key);
    }

    protected int size() {
        return entries.size();
    }

    protected void setRevision(final int revision) {
        this.revision = revision;
    }

    protected int getRevision() {
        return revision;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (obj instanceof KeyedStore) {
            final KeyedStore otherStore = (KeyedStore) obj;

            if ((otherStore.getOwnerId() != ownerId) || (otherStore.size() != size())) {
                return false;
            }

            final KeyedItem[] items = otherStore.getValues();

            for (KeyedItem item : items) {
                // Keys matched by IdRules are left out of the comparison
                if (!IdRules.isIgnoredKey(item.getKey())) {
                    if (!item.equals((KeyedItem) entries.get(item.getKey()))) {
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }
}
