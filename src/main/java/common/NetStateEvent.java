package common;

/**
 * Posted when the network has come back.
 */
public class NetStateEvent {
}
