package app.prefs;

/**
 * Posted when the backup has ended and its progress dialog should close.
 */
public class BackupHideEvent {
}
