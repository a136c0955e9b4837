/*
 * Base RecyclerView adapter that lays a list of items out between an optional header row and an
 * optional footer row. The two flags are fixed at construction. getItemCount adds one row for each
 * flag that is set, and getItemViewType maps each position to type 0, 1 or 2. onCreateViewHolder
 * turns that type into a header, game or footer holder, each inflated from its own layout.
 * onBindViewHolder is not implemented here, so concrete subclasses must supply it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeAdapter.HomeViewHolder;

import com.mikhaellopez.twoplayers.R;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class GameListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean hasFooter;
    public final boolean hasHeader;
    /**
     * Public and non-final so it can be replaced; it starts as an empty list so getItemCount
     * already works before any data is set.
     */
    public List<? extends T> items;

    public GameListAdapter(boolean hasHeader, boolean hasFooter) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        List list = Collections.emptyList();
        Intrinsics.checkExpressionValueIsNotNull(list, "emptyList()");
        this.items = list;
    }

    @Override
    public int getItemCount() {
        // Example: with 3 items and both flags set this returns 5, with the header at position 0,
        // the items at 1 to 3 and the footer at 4.
        int size = items.size();
        if (this.hasHeader) {
            size++;
        }
        return this.hasFooter ? size + 1 : size;
    }

    // View types: 0 header, 1 game item, 2 footer
    @Override
    public int getItemViewType(int i) {
        // The header test runs first. With both flags set and no items (count 2), position 0 is
        // the header and position 1 the footer. With only a header and no items, position 0 is
        // still type 0.
        return (this.hasHeader && i == 0) ? 0 : (this.hasFooter && i == getItemCount() - 1) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        HomeViewHolder homeViewHolder;
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // These type values must match those from getItemViewType; any other value falls through
        // to the exception below.
        if (i == 0) {
            Intrinsics.checkExpressionValueIsNotNull(from, "inflater");
            Intrinsics.checkNotNullParameter(from, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate = from.inflate(R.layout.item_game_header, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…me_header, parent, false)");
            homeViewHolder = new HomeViewHolder.RandomViewHolder(inflate);
        } else if (i == 1) {
            Intrinsics.checkExpressionValueIsNotNull(from, "inflater");
            Intrinsics.checkNotNullParameter(from, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate2 = from.inflate(R.layout.item_game, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflater.inflate(R.layou…item_game, parent, false)");
            homeViewHolder = new HomeViewHolder.GameViewHolder(inflate2);
        } else if (i == 2) {
            Intrinsics.checkExpressionValueIsNotNull(from, "inflater");
            Intrinsics.checkNotNullParameter(from, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View inflate3 = from.inflate(R.layout.item_game_footer, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflater.inflate(R.layou…me_footer, parent, false)");
            homeViewHolder = new HomeViewHolder.PromoViewHolder(inflate3);
        } else {
            throw new RuntimeException('t' + "here is no type that matches the type " + i + " + make sure your using types correctly");
        }
        return homeViewHolder;
    }
}
