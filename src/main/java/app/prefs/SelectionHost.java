package app.prefs;

/**
 * Holds the listener that AppSelectDialog reports its choice to.
 */
public interface SelectionHost {

    /**
     * Told which of the dialog's three choices (0 to 2) was picked for a tile.
     */
    interface SelectionListener {
        void select(Tile tile, int choice);
    }
}
