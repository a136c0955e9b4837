/*
 * Exposes one shared, public array of three fixed integer constants.
 */
package app.game.attrs;

public final class ThemeAttrs {
    public static final int[] ATTRS = {2130969304, 2130969305, 2130969306};
}
