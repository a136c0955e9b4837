/*
 * RxJava Action that, when run, shows the drawable resource of the stored model's GameImage in the
 * stored ImageView.
 */
package app.game.image;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.twoplayers.R;

import io.reactivex.functions.Action;

public final class ApplyImageRunnable implements Action {
    public final ImageView image;

    public final GameItemModel item;

    public ApplyImageRunnable(ImageView image, GameItemModel gameItemModel) {
        this.image = image;
        this.item = gameItemModel;
    }

    /**
     * findViewById on a non-group view matches only the view itself, so the stored ImageView must
     * carry the id image.
     */
    @Override
    public final void run() {
        ((ImageView) this.image.findViewById(R.id.image)).setImageDrawable(ContextCompat.getDrawable(this.image.getContext(), item.gameImage.getRes()));
    }
}
