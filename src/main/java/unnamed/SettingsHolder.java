/*
 * Mutable holder for one StateEntry, with no behavior of its own.
 */
package unnamed;

public final class SettingsHolder {
    public StateEntry state;
}
