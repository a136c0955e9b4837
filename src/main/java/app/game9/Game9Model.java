/*
 * Holds one colour round as two ints, name and color, plus the isSame flag. equals and hashCode
 * use all three fields.
 */
package app.game9;

public final class Game9Model {
    public final int color;
    public final boolean isSame;
    public final int name;

    public Game9Model(int name, int color, boolean same) {
        this.name = name;
        this.color = color;
        this.isSame = same;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Game9Model(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", color=");
        stringBuilder.append(this.color);
        stringBuilder.append(", isSame=");
        stringBuilder.append(this.isSame);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Example: name 2 and color 5 give (2*31+5)*31 = 2077, and the hash is 2078 when isSame is
        // true.
        int i = ((this.name * 31) + this.color) * 31;
        boolean same = this.isSame;
        if (same) {
            same = true;
        }
        return i + (same ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the object must be a Game9Model with
        // equal name, color and isSame.
        if (this != obj) {
            if (obj instanceof Game9Model) {
                Game9Model game9Model = (Game9Model) obj;
                if (this.name == game9Model.name) {
                    if (this.color == game9Model.color) {
                        if (this.isSame == game9Model.isSame) {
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
