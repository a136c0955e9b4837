/*
 * Immutable value for one image cell: a drawable resource, a rotation in degrees, a color resource
 * and a result flag, with value equality over all four fields.
 */
package game11.adapter;

public final class ColorItem {
    public final int color;
    public final int image;
    public final boolean isResult;
    public final float rotation;

    public ColorItem(int i, float f, int i2, boolean z) {
        this.image = i;
        this.rotation = f;
        this.color = i2;
        this.isResult = z;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Game11Model(image=");
        sb.append(this.image);
        sb.append(", rotation=");
        sb.append(this.rotation);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", isResult=");
        sb.append(this.isResult);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Rotation enters through its bit pattern, matching Float.compare in equals; for example,
        // image 2, rotation 0.0f (bits 0), color 3 and not a result gives ((2*31+0)*31+3)*31 =
        // 59675.
        int i = ((((this.image * 31) + Float.floatToIntBits(this.rotation)) * 31) + this.color) * 31;
        boolean z = this.isResult;
        if (z) {
            z = true;
        }
        return i + (z ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ColorItem) {
                ColorItem colorItem = (ColorItem) obj;
                // Unlike ==, Float.compare treats NaN as equal to itself and 0.0f and -0.0f as
                // different, which keeps equals consistent with hashCode.
                if (this.image == colorItem.image && Float.compare(this.rotation, colorItem.rotation) == 0 && this.color == colorItem.color && this.isResult == colorItem.isResult) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
