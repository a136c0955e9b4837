/*
 * Shows a grid of tinted, rotated images that either display their colors or show an uncolored
 * back, and reports taps on the backs. setItems installs a real list and callback, populateItems
 * fills a placeholder grid with a no-op callback, and setShowColors and setDimmed change how cells
 * are displayed. Every one of these paths ends in notifyDataSetChanged. Each bind builds a
 * ColorItemClickListener from the current showColors and dimmed values, so taps reach the callback
 * only while colors are hidden and the grid is not dimmed.
 */
package game11.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.twoplayers.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    /**
     * When true, cells draw at half opacity and ignore taps.
     */
    public boolean dimmed;
    public List<ColorItem> items = EmptyList.INSTANCE;
    /**
     * Must be set before any bind; setItems and populateItems both assign it.
     */
    public Function1<? super ColorItem, Unit> onItemSelected;
    public boolean showColors = true;

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public final void setDimmed(boolean z) {
        this.dimmed = z;
        notifyDataSetChanged();
    }

    public final void setShowColors(boolean z) {
        this.showColors = z;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(colorViewHolder, "holder");
        ColorItem item = this.items.get(i);
        boolean showColors = this.showColors;
        boolean dimmed = this.dimmed;
        Function1<? super ColorItem, Unit> onItemSelected = this.onItemSelected;
        // Throws if cells are bound before setItems or populateItems has assigned a callback, for
        // example after items was assigned directly.
        if (onItemSelected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSelected");
            throw null;
        }
        View itemView = colorViewHolder.itemView;
        ImageView imageBack = (ImageView) itemView.findViewById(R.id.imageBack);
        // The two image views show one at a time: with showColors true the tinted image is visible
        // and the back hidden, and false flips them.
        imageBack.setVisibility(showColors ? View.INVISIBLE : View.VISIBLE);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        image.setVisibility(showColors ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) itemView.findViewById(R.id.imageBack))
                .setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), item.image));
        ((ImageView) itemView.findViewById(R.id.image))
                .setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), item.image));
        ((ImageView) itemView.findViewById(R.id.image))
                .setColorFilter(ContextCompat.getColor(itemView.getContext(), item.color), PorterDuff.Mode.SRC_IN);
        // Both views get the same drawable and rotation, so the back lines up with the colored
        // face when they swap.
        ImageView rotatedBack = (ImageView) itemView.findViewById(R.id.imageBack);
        rotatedBack.setRotation(item.rotation);
        ImageView rotatedImage = (ImageView) itemView.findViewById(R.id.image);
        rotatedImage.setRotation(item.rotation);
        FrameLayout layoutItem = (CardView) itemView.findViewById(R.id.layoutItem);
        // Dimmed cells draw at 0.5 alpha, and the listener built below also ignores taps while
        // dimmed.
        layoutItem.setAlpha(!dimmed ? 1.0f : 0.5f);
        ((CardView) itemView.findViewById(R.id.layoutItem))
                .setOnClickListener(new ColorItemClickListener(showColors, item, dimmed, onItemSelected));
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_image_color, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026      false\n            )");
        ColorViewHolder colorViewHolder = new ColorViewHolder(view);
        return colorViewHolder;
    }

    /**
     * Sets the callback before the list, then resets to colors shown and not dimmed; the
     * assignment itself does not notify, and the two setters each trigger a rebind.
     */
    public final void setItems(List<ColorItem> list, Function1<? super ColorItem, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        Intrinsics.checkParameterIsNotNull(function1, "itemSelected");
        this.onItemSelected = function1;
        this.items = list;
        setShowColors(true);
        setDimmed(false);
    }

    /**
     * Builds i identical placeholder cells (eye drawable, no rotation, primary color, not a
     * result) with a no-op callback; for example, 4 gives four eye cells, and 0 or less gives an
     * empty grid.
     */
    public final void populateItems(int i) {
        this.onItemSelected = NoOpItemSelected.INSTANCE;
        // until(0, i) covers 0 to i-1, so the loop runs exactly i times and the index itself is
        // discarded.
        Iterable iterable = RangesKt.until(0, i);
        ArrayList<ColorItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            arrayList.add(new ColorItem(R.drawable.eye, 0.0f, R.color.primary, false));
        }
        this.items = arrayList;
        setShowColors(true);
        setDimmed(false);
    }
}
