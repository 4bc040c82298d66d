/*
 * Callback that takes an integer kind and an activity name string.
 */
package unnamed;

interface StatusLogger {
    void log(int i, String str);
}
