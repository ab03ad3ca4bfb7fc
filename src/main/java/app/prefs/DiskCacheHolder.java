/*
 * Adds no members, so any holder is simply a ResourceEncoder.
 */
package app.prefs;

public interface DiskCacheHolder extends ResourceEncoder {
}
