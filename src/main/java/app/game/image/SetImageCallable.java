/*
 * Callable form of the image apply step: on call it sets the stored model's GameImage drawable on
 * the stored ImageView and returns Kotlin Unit, so it can serve where a value-producing task is
 * expected.
 */
package app.game.image;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.twoplayers.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetImageCallable<V> implements Callable<Object> {
    public final ImageView image;

    public final GameItemModel item;

    public SetImageCallable(ImageView image, GameItemModel gameItemModel) {
        this.image = image;
        this.item = gameItemModel;
    }

    @Override
    public Object call() {
        ((ImageView) this.image.findViewById(R.id.image)).setImageDrawable(ContextCompat.getDrawable(this.image.getContext(), item.gameImage.getRes()));
        return Unit.INSTANCE;
    }
}
