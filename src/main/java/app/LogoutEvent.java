package app;

/**
 * Posted after the stored account has been logged out from elsewhere (a push message).
 */
public class LogoutEvent {
}
