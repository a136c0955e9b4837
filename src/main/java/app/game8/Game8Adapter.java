/*
 * Shows a grid of value cards, all in one card colour, and passes the tapped Game8Model to
 * itemSelected. setItems installs the data and the listener together and re-enables the grid.
 * setEnabled dims the cells and makes their click listeners drop taps. onBindViewHolder copies
 * color, enabled and itemSelected into each cell's listener at bind time, so a change takes effect
 * through the notifyDataSetChanged rebind that both setters trigger.
 */
package app.game8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.twoplayers.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Game8Adapter extends RecyclerView.Adapter<Game8Adapter.Game8ViewHolder> {
    /**
     * A colour resource id, resolved on each bind with ContextCompat.getColor.
     */
    public final int color;
    public boolean enabled = true;
    /**
     * Assigned only by setItems. Binding a cell while this is null throws an
     * uninitialized-property error.
     */
    public Function1<? super Game8Model, Unit> itemSelected;
    /**
     * Starts as Kotlin's shared empty list, so no cell is bound until setItems supplies data.
     */
    public List<Game8Model> items = EmptyList.INSTANCE;

    public static final class Game8ViewHolder extends RecyclerView.ViewHolder {
        public Game8ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public Game8ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_value, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026      false\n            )");
        return new Game8ViewHolder(inflate);
    }

    public final void setItems(List<Game8Model> data, Function1<? super Game8Model, Unit> itemSelected) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(itemSelected, "itemSelected");
        this.itemSelected = itemSelected;
        this.items = data;
        // Each new data set starts enabled, whatever state the previous set was left in.
        setEnabled(true);
        notifyDataSetChanged();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Rebinds every cell, because both the alpha and each click listener's copy of the flag
        // are taken from this field at bind time.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(Game8ViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Game8Model game8Model = this.items.get(i);
        int cardColor = this.color;
        boolean cellEnabled = this.enabled;
        Function1 selectedCallback = this.itemSelected;
        if (selectedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSelected");
        }
        Intrinsics.checkParameterIsNotNull(game8Model, "item");
        Intrinsics.checkParameterIsNotNull(selectedCallback, "itemSelected");
        View view = holder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "text");
        // The value is shown as plain decimal text.
        textView.setText(String.valueOf(game8Model.value));
        CardView cardView = (CardView) view.findViewById(R.id.layoutItem);
        cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), cardColor));
        CardView cardView2 = (CardView) view.findViewById(R.id.layoutItem);
        Intrinsics.checkExpressionValueIsNotNull(cardView2, "layoutItem");
        // Cells are dimmed while selection is disabled.
        cardView2.setAlpha(cellEnabled ? 1.0f : 0.5f);
        ((CardView) view.findViewById(R.id.layoutItem)).setOnClickListener(new Game8ItemClickListener(game8Model, cardColor, cellEnabled, selectedCallback));
    }

    public Game8Adapter(int color) {
        this.color = color;
    }
}
