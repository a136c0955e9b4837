/*
 * Static helpers that find a Game4Activity view by id and throw if it is missing, then read or set
 * its selection. selectBlockAndAdd returns the updated score, so a caller can mark a block and
 * count it in one expression.
 */
package app.util;

import android.view.View;

import com.mikhaellopez.presentation.scenes.game4.Game4Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Game 4's lookups of a line or block by id; name is the view's id name, used in the null check's
 * message.
 */
public final class ViewExtensionsKt {
    public static final boolean isSelected(Game4Activity activity, int id, String name) {
        View view = activity.findCachedView(id);
        Intrinsics.checkExpressionValueIsNotNull(view, name);
        return activity.isBlockSelected(view);
    }

    /**
     * Selects the block for the current player and returns score + add.
     */
    public static final int selectBlockAndAdd(Game4Activity activity, int id, String name, int score, int add) {
        View view = activity.findCachedView(id);
        Intrinsics.checkExpressionValueIsNotNull(view, name);
        activity.selectBlock(view);
        return score + add;
    }
}
