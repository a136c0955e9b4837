/*
 * Runs on each frame of a ValueAnimator, and moves the images only while the activity's running
 * flag is set. The animated value is scaled by the first image's height, and the second image is
 * kept one height above it.
 */
package app.game6

import android.animation.ValueAnimator
import android.widget.ImageView
import com.mikhaellopez.presentation.scenes.game6.Game6Activity
import com.mikhaellopez.twoplayers.R

// Scrolls the two stacked background images so they loop vertically
class Game6BackgroundUpdater(private val activity: Game6Activity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (activity.running) {
            val translationY: Float = animation.animatedValue as Float *
                activity.findViewById<ImageView>(R.id.backgroundOne)!!.height
            activity.findViewById<ImageView>(R.id.backgroundOne)!!.translationY = translationY
            val height = activity.findViewById<ImageView>(R.id.backgroundOne)!!.height
            // With a value of 0.5 and a height of 800, the first image moves to 400 and the second
            // to -400, so they stay edge to edge.
            activity.findViewById<ImageView>(R.id.backgroundTwo)!!
                .setTranslationY(translationY - height)
        }
    }
}
