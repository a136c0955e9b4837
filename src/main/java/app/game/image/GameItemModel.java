/*
 * Holds a game item: an int id, a non-null GameImage, two mutable flags (isRotate and needRelease)
 * and an optional color resource. There are two constructors: a plain one, and a defaults-mask one
 * in which set bits replace needRelease and resItemColor. copy builds a new instance that takes
 * masked fields from a source model. equals and hashCode compare all five fields, so flipping a
 * flag on an instance held in a hash set or map changes its hash.
 */
package app.game.image;

import com.mikhaellopez.presentation.model.GameImage;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class GameItemModel {
    public final int id;

    public final GameImage gameImage;

    public boolean isRotate;

    public boolean needRelease;

    /**
     * Nullable; equals treats two nulls as equal and hashCode hashes null as 0.
     */
    public final Integer resItemColor;

    // Constructor with default arguments: mask bit 8 makes needRelease false, bit 16 makes resItemColor null
    public GameItemModel(int id, GameImage gameImage, boolean isRotate, boolean needRelease, Integer resItemColor, int defaultsMask) {
        // Rejects a null gameImage by throwing before any field is set.
        Intrinsics.checkNotNullParameter(gameImage, "gameImage");
        // Only bits 8 and 16 are read, so id, gameImage and isRotate always come from the
        // arguments; for example, mask 24 gives needRelease false and resItemColor null whatever
        // was passed.
        boolean release = (defaultsMask & 8) != 0 ? false : needRelease;
        int colorMask = defaultsMask & 0x10;
        this.id = id;
        this.gameImage = gameImage;
        this.isRotate = isRotate;
        this.needRelease = release;
        this.resItemColor = colorMask != 0 ? null : resItemColor;
    }

    // Copy with defaults: each set mask bit takes the value from the source model
    public static GameItemModel copy(GameItemModel gameItemModel, int id, GameImage gameImage, boolean isRotate, boolean needRelease, Integer resItemColor, int defaultsMask) {
        // Example: mask 31 copies every field, so the result equals the source, while mask 0 takes
        // every field from the arguments.
        if ((defaultsMask & 1) != 0) {
            id = gameItemModel.id;
        }
        GameImage gameImage2 = gameImage;
        if ((defaultsMask & 2) != 0) {
            gameImage2 = gameItemModel.gameImage;
        }
        if ((defaultsMask & 4) != 0) {
            isRotate = gameItemModel.isRotate;
        }
        if ((defaultsMask & 8) != 0) {
            needRelease = gameItemModel.needRelease;
        }
        if ((defaultsMask & 16) != 0) {
            resItemColor = gameItemModel.resItemColor;
        }
        Objects.requireNonNull(gameItemModel);
        // The null check runs after substitution, so a null gameImage argument is accepted when
        // bit 2 supplies the source's image.
        Intrinsics.checkNotNullParameter(gameImage2, "gameImage");
        // Calls the plain constructor because the mask has already been resolved here.
        return new GameItemModel(id, gameImage2, isRotate, needRelease, resItemColor);
    }

    public GameItemModel(int id, GameImage gameImage, boolean isRotate, boolean needRelease, Integer resItemColor) {
        Intrinsics.checkNotNullParameter(gameImage, "gameImage");
        this.id = id;
        this.gameImage = gameImage;
        this.isRotate = isRotate;
        this.needRelease = needRelease;
        this.resItemColor = resItemColor;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise every field must match, and
        // areEqual handles a null on either side.
        if (this != obj) {
            if (!(obj instanceof GameItemModel)) {
                return false;
            }
            GameItemModel gameItemModel = (GameItemModel) obj;
            if (this.id != gameItemModel.id || !Intrinsics.areEqual(this.gameImage, gameItemModel.gameImage) || this.isRotate != gameItemModel.isRotate || this.needRelease != gameItemModel.needRelease || !Intrinsics.areEqual(this.resItemColor, gameItemModel.resItemColor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 over the fields in declaration order; each flag adds 1 when true and 0
        // when false, and overflow wraps. Example: id 2, image hash h, isRotate true, needRelease
        // false and no color give (((62 + h) * 31 + 1) * 31) * 31.
        int i = this.id * 31;
        GameImage gameImage = this.gameImage;
        int i2 = 0;
        int hashCode = (i + (gameImage != null ? gameImage.hashCode() : 0)) * 31;
        boolean z = this.isRotate;
        int i3 = 1;
        if (z) {
            z = true;
        }
        int i4 = (hashCode + (z ? 1 : 0)) * 31;
        boolean z2 = this.needRelease;
        if (!z2) {
            i3 = z2 ? 1 : 0;
        }
        int i5 = (i4 + i3) * 31;
        Integer num = this.resItemColor;
        if (num != null) {
            i2 = num.hashCode();
        }
        return i5 + i2;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; the image part relies on GameImage's own
        // toString.
        StringBuilder t = app.common.text.format.Strings.builder("Game3Model(id=");
        t.append(this.id);
        t.append(", gameImage=");
        t.append(this.gameImage);
        t.append(", isRotate=");
        t.append(this.isRotate);
        t.append(", needRelease=");
        t.append(this.needRelease);
        t.append(", resItemColor=");
        t.append(this.resItemColor);
        t.append(")");
        return t.toString();
    }
}
