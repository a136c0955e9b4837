/*
 * RxJava Action that, when run, finds the child with id image under the stored view and removes
 * its drawable.
 */
package app.game.image;

import android.view.View;
import android.widget.ImageView;

import com.mikhaellopez.twoplayers.R;

import io.reactivex.functions.Action;

public final class ClearImageRunnable implements Action {
    public final View view;

    public ClearImageRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((ImageView) this.view.findViewById(R.id.image)).setImageDrawable(null);
    }
}
