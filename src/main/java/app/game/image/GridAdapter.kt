/*
 * Binds GameItemModel entries to card views in a RecyclerView. Each bind replays a release
 * animation for items flagged needRelease, tints items that carry a color, and attaches a
 * FlipClickListener. Two PlayerTurnAction objects are built per position and passed as the start
 * and end callbacks, and every subscription goes into the shared composite. setItems resets the
 * turn to player 1 before swapping in new data.
 */
package app.game.image

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.animation.CompletableUtils
import app.game.core.util.AnimationUtils
import com.mikhaellopez.twoplayers.R
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import unnamed.PlayerTurnAction

class GridAdapter(
  val composite: CompositeDisposable,
  val switchPlayer: (Int) -> Unit,
  val playerScore: (Int) -> Unit,
  val endGame: () -> Unit
) : RecyclerView.Adapter<GridAdapter.ItemViewHolder>() {

  /**
   * setItems replaces this list as a whole, and onBindViewHolder reads it by adapter position.
   */
  @JvmField
  var items = mutableListOf<GameItemModel>()
  /**
   * setItems resets this to 1.
   */
  @JvmField
  var currentPlayer = 1

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_grid_image, parent, false)
    return ItemViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val itemFlipState = items[position]

    // Action invoked when the release is done
    val flipStart = PlayerTurnAction(0, position, this)
    // Action invoked when the rotation changed
    val flipEnd = PlayerTurnAction(1, position, this)

    with(holder.itemView) {
      val layoutItem = findViewById<FrameLayout>(R.id.layoutItem)!!
      val image = findViewById<ImageView>(R.id.image)!!
      // Release item
      if (itemFlipState.needRelease) {
        // The release chain runs ResetItemTask first, then turns to 90 and clears the image, then
        // continues to 180. InvokeActionRunnable runs only after the whole chain completes.
        val firstAnimation =
          AnimationUtils.rotationY(layoutItem, 90f).doOnComplete { image.setImageDrawable(null) }

        val action = CompletableUtils.concatAll(
          Completable.fromCallable(
            ResetItemTask<Any>(this, holder, itemFlipState, flipStart, composite, flipEnd)
          ),
          firstAnimation,
          AnimationUtils.rotationY(layoutItem, 180f)
        )

        composite.add(
          action.subscribe(
            InvokeActionRunnable(holder, itemFlipState, flipStart, composite, flipEnd)
          )
        )
      }

      // Only items with a color resource are forced to angle 0 and shown with their image. SRC_IN
      // keeps the drawable's shape but fills its pixels with that color.
      itemFlipState.resItemColor?.let { backgroundColorRes ->
        layoutItem.rotationY = 0f
        image.setImageDrawable(ContextCompat.getDrawable(context, itemFlipState.gameImage.res))
        image.setColorFilter(ContextCompat.getColor(context, backgroundColorRes), PorterDuff.Mode.SRC_IN)
      }

      // Invert rotation of item
      layoutItem.setOnClickListener(
        FlipClickListener(
          this, holder, itemFlipState, flipStart, composite, flipEnd
        )
      )
    }
  }

  override fun getItemCount(): Int = items.size

  fun setItems(data: MutableList<GameItemModel>) {
    this.currentPlayer = 1
    // switchPlayer is told about player 1 before the new items are bound.
    switchPlayer(this.currentPlayer)
    // The data is copied into a new list, so later edits to the caller's list do not reach the
    // adapter.
    this.items = ArrayList(data)
    notifyDataSetChanged()
  }

  class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
