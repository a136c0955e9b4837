/*
 * Rx action that TextAnimation runs when its fade-out completes; it sets the view's text to the
 * animation's defaultText while the view is faded out.
 */
package app.animation;

final public class TextUpdateRunnable implements io.reactivex.functions.Action  {
    public final TextAnimation textAnimation;

    public TextUpdateRunnable(TextAnimation _textAnimation) {
        textAnimation = _textAnimation;
    }

    @Override
	public void run() {
        textAnimation.view.setText(textAnimation.defaultText);
    }
}
