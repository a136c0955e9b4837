/*
 * Animator listener that runs the given Kotlin function when the animator reports its end;
 * ValueAnimation uses it to complete its Completable.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

final public class AnimationEndListener extends AnimatorListenerAdapter {
	public final Function0 action;

	public AnimationEndListener(Function0 _action) {
        super();
		action = _action;
	}

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        action.invoke();
    }

}
