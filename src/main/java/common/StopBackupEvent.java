package common;

/**
 * Posted when the user asks the running backup to stop.
 */
public class StopBackupEvent {
}
