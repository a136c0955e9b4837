/*
 * Flips one grid card on tap by turning its layoutItem around the Y axis, with the direction
 * chosen from the current angle. Each flip is a chained Completable, and onDone runs once the
 * whole chain ends.
 */
package app.game.image

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.animation.CompletableUtils
import app.game.core.util.AnimationUtils
import com.mikhaellopez.twoplayers.R
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

internal class FlipClickListener(
  private val view: View,
  private val flipState: GridAdapter.ItemViewHolder,
  private val item: GameItemModel,
  private val onStart: () -> Unit,
  private val compositeDisposable: CompositeDisposable,
  private val onDone: () -> Unit
) : View.OnClickListener {
  override fun onClick(p0: View?) {
    // Taps on items whose isRotate flag is set do nothing.
    if (item.isRotate.not()) {
      val image = view.findViewById<ImageView>(R.id.image)!!
      val layoutItem =
        view.findViewById<FrameLayout>(R.id.layoutItem)!!

      // This is an exact float match, so only the resting angles 0 and 180 start a flip. A card
      // still mid-turn, for example at 90, falls to the else branch and the tap is dropped.
      val action = when (layoutItem.rotationY) {
        0f -> {
          CompletableUtils.concatAll(
            Completable.fromCallable(SetImageCallable<Any>(image, item)),
            AnimationUtils.rotationY(layoutItem, 90f).doOnComplete { image.setImageDrawable(null) },
            AnimationUtils.rotationY(layoutItem, 180f)
          )
        }
        180f -> {
          CompletableUtils.concatAll(
            AnimationUtils.rotationY(layoutItem, 90f).doOnComplete(ApplyImageRunnable(image, item)),
            AnimationUtils.rotationY(layoutItem, 0f)
          )
        }
        else -> {
          return
        }
      }

      // The subscription is added to the shared composite so that it is disposed together with the
      // adapter's other animations.
      compositeDisposable.add(action.subscribe { onDone() })
    }
  }
}
