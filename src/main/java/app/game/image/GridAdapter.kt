package app.game.image

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.rxanimation.RxAnimation
import com.mikhaellopez.rxanimation.rotationY
import com.mikhaellopez.twoplayers.R
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.item_grid_image.view.*

class GridAdapter(
  val composite: CompositeDisposable,
  val switchPlayer: (Int) -> Unit,
  val playerScore: (Int) -> Unit,
  val endGame: () -> Unit
) : RecyclerView.Adapter<GridAdapter.ItemViewHolder>() {

  // Exposed as a plain field to Java callers.
  @JvmField
  var items = mutableListOf<GameItemModel>()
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
      // Release item
      if (itemFlipState.needRelease) {
        val firstAnimation =
          layoutItem.rotationY(90f).doOnComplete { image.setImageDrawable(null) }

        val action = RxAnimation.sequentially(
          Completable.fromCallable(
            ResetState(this, holder, itemFlipState, flipStart, composite, flipEnd)
          ),
          firstAnimation,
          layoutItem.rotationY(180f)
        )

        composite.add(
          action.subscribe(
            ExecuteImageReleaseRunnable(holder, itemFlipState, flipStart, composite, flipEnd)
          )
        )
      }

      // A set colour forces the card face-up at 0. SRC_IN keeps the image's shape and replaces its
      // colour.
      itemFlipState.resItemColor?.let { backgroundColorRes ->
        layoutItem.rotationY = 0f
        image.setImageDrawable(s.i.c.a.d(context, itemFlipState.gameImage.res))
        image.setColorFilter(s.i.c.a.b(context, backgroundColorRes), PorterDuff.Mode.SRC_IN)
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
    // Every new item list restarts at player 1, and switchPlayer is told before the items change.
    this.currentPlayer = 1
    switchPlayer(this.currentPlayer)
    // Copies the data, so later changes to the caller's list do not reach the adapter.
    this.items = ArrayList(data)
    notifyDataSetChanged()
  }

  class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
