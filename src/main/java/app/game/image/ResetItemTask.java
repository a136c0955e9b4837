/*
 * Callable that puts an item view back in its front-facing state: it clears the Y rotation of the
 * layoutItem frame and shows the stored model's GameImage drawable in the image child, then yields
 * Kotlin Unit.
 */
package app.game.image;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.twoplayers.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResetItemTask<V> implements Callable<Object> {
    public final View view;

    public final GameItemModel item;

    public final Function0 action;

    public final Function0 onDone;

    public ResetItemTask(View view, GridAdapter.ItemViewHolder holder, GameItemModel gameItemModel, Function0 function0, CompositeDisposable disposable, Function0 function02) {
        this.view = view;
        this.item = gameItemModel;
        this.action = function0;
        this.onDone = function02;
    }

    @Override
    public Object call() {
        FrameLayout frameLayout = (FrameLayout) this.view.findViewById(R.id.layoutItem);
        // Throws if the view has no layoutItem child, before any view is changed.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "layoutItem");
        frameLayout.setRotationY(0f);
        ((ImageView) this.view.findViewById(R.id.image)).setImageDrawable(ContextCompat.getDrawable(this.view.getContext(), item.gameImage.getRes()));
        // Unit is returned so the callable always produces a non-null value.
        return Unit.INSTANCE;
    }
}
