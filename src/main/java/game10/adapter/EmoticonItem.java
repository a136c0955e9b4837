/*
 * Immutable value for one face cell: a color resource, a rotation in degrees and whether the face
 * is sad, with value equality over all three fields.
 */
package game10.adapter;

public final class EmoticonItem {
    public final int color;
    public final boolean isSad;
    public final int rotation;

    public EmoticonItem(int i, int i2, boolean z) {
        this.color = i;
        this.rotation = i2;
        this.isSad = z;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Game10Model(color=");
        sb.append(this.color);
        sb.append(", rotation=");
        sb.append(this.rotation);
        sb.append(", isSad=");
        sb.append(this.isSad);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // For example, color 5, rotation 90 and sad gives ((5*31)+90)*31 = 7595, plus 1 for sad,
        // so 7596; equal items always hash alike.
        int i = ((this.color * 31) + this.rotation) * 31;
        boolean z = this.isSad;
        if (z) {
            z = true;
        }
        return i + (z ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EmoticonItem) {
                EmoticonItem emoticonItem = (EmoticonItem) obj;
                if (this.color == emoticonItem.color && this.rotation == emoticonItem.rotation && this.isSad == emoticonItem.isSad) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
