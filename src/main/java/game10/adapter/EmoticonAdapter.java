/*
 * Shows a grid of happy or sad face icons for one player and reports taps on them. setItems swaps
 * the list and setRevealed toggles whether the icons show, and both rebind every visible cell.
 * Each bind styles the cell and attaches a fresh EmoticonClickListener that carries the current
 * revealed flag, the item, the callback and the player index. A tap handled by that listener may
 * recolor the cell, and the next bind resets it.
 */
package game10.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.twoplayers.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmoticonAdapter extends RecyclerView.Adapter<EmoticonAdapter.EmoticonViewHolder> {
    /**
     * Starts as the Kotlin empty list, so getItemCount is 0 and nothing binds until setItems runs.
     */
    public List<EmoticonItem> items;
    public final Function1<Boolean, Unit> onSadSelected;
    public final int playerIndex;
    /**
     * Read only at bind time, and each click listener keeps its own copy, so a change must go
     * through setRevealed to reach cells already on screen.
     */
    public boolean revealed;

    public static final class EmoticonViewHolder extends RecyclerView.ViewHolder {
        public EmoticonViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    /**
     * i is the player index that each listener later uses to pick the sad-tap color; the callback
     * must not be null.
     */
    public EmoticonAdapter(int i, Function1<? super Boolean, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "selectSadEmoticon");
        this.playerIndex = i;
        this.onSadSelected = (Function1<Boolean, Unit>) function1;
        this.items = EmptyList.INSTANCE;
    }

    public final void setItems(List<EmoticonItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "value");
        this.items = list;
        // Rebinds every visible cell, which also replaces their click listeners.
        notifyDataSetChanged();
    }

    public final void setRevealed(boolean z) {
        this.revealed = z;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(EmoticonViewHolder emoticonViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(emoticonViewHolder, "holder");
        EmoticonItem item = this.items.get(i);
        int playerIndex = this.playerIndex;
        boolean revealed = this.revealed;
        Function1<Boolean, Unit> onSadSelected = this.onSadSelected;
        View itemView = emoticonViewHolder.itemView;
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        // INVISIBLE rather than GONE keeps the cell's layout space while the face is hidden.
        image.setVisibility(revealed ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) itemView.findViewById(R.id.image)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                item.isSad ? R.drawable.emoticon_sad_outline
                : R.drawable.emoticon_happy_outline));
        // Rotation, tint and white background are set on every bind because a recycled cell may
        // still carry the player color and white tint that a sad tap applied.
        ImageView rotatedImage = (ImageView) itemView.findViewById(R.id.image);
        // Rotation is in degrees clockwise, so 90 turns the face a quarter turn.
        rotatedImage.setRotation(item.rotation);
        ((ImageView) itemView.findViewById(R.id.image))
                .setColorFilter(ContextCompat.getColor(itemView.getContext(), item.color), PorterDuff.Mode.SRC_IN);
        ((CardView) itemView.findViewById(R.id.layoutItem))
                .setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        ((CardView) itemView.findViewById(R.id.layoutItem))
                .setOnClickListener(new EmoticonClickListener(itemView, revealed, item, onSadSelected, playerIndex));
    }

    @Override
    public EmoticonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_grid_smile, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026      false\n            )");
        EmoticonViewHolder emoticonViewHolder = new EmoticonViewHolder(view);
        return emoticonViewHolder;
    }
}
