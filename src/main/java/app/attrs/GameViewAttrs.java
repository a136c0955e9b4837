/*
 * Static holder class whose only member is the attribute id array below.
 */
package app.attrs;

public final class GameViewAttrs {
    // Styleable attribute ids
    public static final int[] attrs = {2130968710, 2130968711, 2130968712, 2130968713, 2130968714};
}
