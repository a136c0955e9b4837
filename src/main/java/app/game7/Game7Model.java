/*
 * Holds one grid cell: its number, the owning player and whether it is selected. The player's
 * colour resource is looked up once, at construction, from playerNumber. equals and hashCode use
 * number, playerNumber and isSelected, but not playerColor.
 */
package app.game7;

import com.mikhaellopez.presentation.model.GameImage;

public final class Game7Model {
    public final int number;
    public final int playerColor;
    public final int playerNumber;
    /**
     * The only mutable field, and it takes part in equals and hashCode. Changing it while the
     * model sits in a hash-based collection would make the model unfindable there.
     */
    public boolean isSelected;

    public Game7Model(int number, int playerNumber, boolean selected) {
        this.number = number;
        this.playerNumber = playerNumber;
        this.isSelected = selected;
        // Must run after playerNumber is assigned, because the colour is read from that field.
        this.playerColor = GameImage.Companion.getPlayerColor(this.playerNumber);
    }

    // Bit 4 of the mask means isSelected was not given and defaults to false.
    public Game7Model(int number, int playerNumber, boolean selected, int mask) {
        this(number, playerNumber, (mask & 4) != 0 ? false : selected);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Game7Model(number=");
        stringBuilder.append(this.number);
        stringBuilder.append(", playerNumber=");
        stringBuilder.append(this.playerNumber);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(this.isSelected);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Example: number 3 and playerNumber 2 give (3*31+2)*31 = 2945, and the result is 2946
        // when the cell is selected.
        int i = ((this.number * 31) + this.playerNumber) * 31;
        int i2 = 1;
        boolean selected = this.isSelected;
        // i2 stays 1 when the cell is selected and becomes 0 when it is not.
        if (!selected) {
            i2 = selected ? 1 : 0;
        }
        return i + i2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the object must be a Game7Model with
        // all three fields equal.
        if (this != obj) {
            if (obj instanceof Game7Model) {
                Game7Model game7Model = (Game7Model) obj;
                if (this.number == game7Model.number) {
                    if (this.playerNumber == game7Model.playerNumber) {
                        if (this.isSelected == game7Model.isSelected) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
}
