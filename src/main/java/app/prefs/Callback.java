/*
 * Declares one action that takes no arguments and returns nothing.
 */
package app.prefs;

interface Callback {
    void execute();
}
