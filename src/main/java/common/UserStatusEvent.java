package common;

/**
 * Posted when the stored account or device activation has changed.
 */
public class UserStatusEvent {
}
