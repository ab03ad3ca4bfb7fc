/*
 * Callback that receives two boolean results in a single call.
 */
package app.prefs;

public interface BooleanPairCallback
{
    void onResult(final boolean p0, final boolean p1);
}
