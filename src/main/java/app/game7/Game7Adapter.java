/*
 * Shows a grid of numbered cards in a RecyclerView and reports taps through the itemSelected
 * listener. onBindViewHolder draws each Game7Model. It then builds a Game7ItemSelectedCallback
 * tied to the cell's position and wraps it in a Game7ItemClickListener on the card. A tap reaches
 * itemSelected, with the position and the model, only while showSelection is true; the callback
 * reads that flag at tap time. selectItem puts a selected copy of one model in the list and
 * redraws only that cell.
 */
package app.game7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.twoplayers.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class Game7Adapter extends RecyclerView.Adapter<Game7Adapter.Game7ViewHolder> {
    /**
     * Must be assigned before a tap arrives while showSelection is true. Game7ItemSelectedCallback
     * throws an uninitialized-property error when it finds this null.
     */
    public Function2<? super Integer, ? super Game7Model, Unit> itemSelected;
    /**
     * Indexes in this list are the positions passed to itemSelected and selectItem. Assigning a
     * new list here does not refresh the adapter by itself.
     */
    public List<Game7Model> items = new ArrayList();
    /**
     * Read in two places: at bind time to show or hide the numbers, and at tap time by the
     * callback to decide whether a tap counts. The visible text changes only after a rebind.
     */
    public boolean showSelection;

    public static final class Game7ViewHolder extends RecyclerView.ViewHolder {
        public Game7ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public Game7ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_number, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026      false\n            )");
        return new Game7ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(Game7ViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Game7Model game7Model = this.items.get(i);
        boolean selectionShown = this.showSelection;
        // Holds the adapter and the bind-time position i, so a tap reports the position this cell
        // had when it was last bound.
        Game7ItemSelectedCallback game7ItemSelectedCallback = new Game7ItemSelectedCallback(this, i);
        Intrinsics.checkParameterIsNotNull(game7Model, "item");
        Intrinsics.checkParameterIsNotNull(game7ItemSelectedCallback, "itemSelected");
        View view = holder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "text");
        // The number is shown as plain decimal text.
        textView.setText(String.valueOf(game7Model.number));
        TextView textView2 = (TextView) view.findViewById(R.id.text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "text");
        // While selection is hidden the number is INVISIBLE, not GONE, so every cell keeps its
        // size.
        textView2.setVisibility(selectionShown ? View.VISIBLE : View.INVISIBLE);
        // Selected cells use the player colour as background with white text, the others the reverse.
        if (game7Model.isSelected) {
            CardView cardView = (CardView) view.findViewById(R.id.layoutItem);
            // playerColor is a colour resource id, so it is resolved through the view's context on
            // every bind.
            cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), game7Model.playerColor));
            ((TextView) view.findViewById(R.id.text)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        } else {
            CardView cardView2 = (CardView) view.findViewById(R.id.layoutItem);
            cardView2.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
            ((TextView) view.findViewById(R.id.text)).setTextColor(ContextCompat.getColor(view.getContext(), game7Model.playerColor));
        }
        ((CardView) view.findViewById(R.id.layoutItem)).setOnClickListener(new Game7ItemClickListener(game7Model, selectionShown, game7ItemSelectedCallback));
    }

    public final void selectItem(int i) {
        // Only the selected state changes. The number and player are copied into a new model,
        // whose playerColor is looked up again from playerNumber.
        int number = this.items.get(i).number;
        int playerNumber = this.items.get(i).playerNumber;
        this.items.set(i, new Game7Model(number, playerNumber, true));
        // Redraws just the one cell at i. An index outside the list has already thrown from
        // items.get before this runs.
        notifyItemRangeChanged(i, 1, null);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
