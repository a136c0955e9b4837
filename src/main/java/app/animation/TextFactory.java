/*
 * Builds the return half for TextAnimation. Each invoke creates a new Completable that animates
 * the same TextView back to the captured text. It uses the forward animation's full duration and
 * interpolator and applies no start delay.
 */
package app.animation;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.game.core.util.AnimationUtils;

final public class TextFactory extends Lambda<Completable> implements Function0<Completable> {
    public final TextAnimation textAnimation;
    public final String defaultText;

    public TextFactory(TextAnimation _textAnimation, String _defaultText) {
        super(0);
        textAnimation = _textAnimation;
        defaultText = _defaultText;
    }
    @Override
    public Completable invoke() {
        Intrinsics.checkExpressionValueIsNotNull(this.defaultText, "defaultText");
        return AnimationUtils.animateText(
                textAnimation.view, this.defaultText, textAnimation.duration,
                textAnimation.interpolator, null, false, 24);
    }
}
