/*
 * Holds one immutable grid value and an isResult flag. equals and hashCode use both fields.
 */
package app.game8;

public final class Game8Model {
    public final boolean isResult;
    public final int value;

    public Game8Model(int value, boolean result) {
        this.value = value;
        this.isResult = result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Game8Model(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", isResult=");
        stringBuilder.append(this.isResult);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Example: value 7 gives 7*31 = 217, and the hash is 218 when isResult is true.
        int i = this.value * 31;
        int i2 = 1;
        boolean result = this.isResult;
        // i2 stays 1 when isResult is true and becomes 0 when it is false.
        if (!result) {
            i2 = result ? 1 : 0;
        }
        return i + i2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the object must be a Game8Model with
        // equal value and isResult.
        if (this != obj) {
            if (obj instanceof Game8Model) {
                Game8Model game8Model = (Game8Model) obj;
                if (this.value == game8Model.value) {
                    if (this.isResult == game8Model.isResult) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
