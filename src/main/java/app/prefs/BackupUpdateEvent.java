package app.prefs;

/**
 * Posted with the backup's progress text.
 */
public class BackupUpdateEvent {
    public final String message;

    public BackupUpdateEvent(String message) {
        this.message = message;
    }
}
