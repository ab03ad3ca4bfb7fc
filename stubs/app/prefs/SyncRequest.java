/*
 * Stand-in for the Umeng SDK's upload request (the SDK ships as AARs that no registry here
 * serves): when it was made.
 */
package app.prefs;

class SyncRequest {
    final long createdAt = System.currentTimeMillis();
}
