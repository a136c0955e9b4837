/*
 * Tells a two-column grid how many columns each adapter position spans, using the game list only
 * for its size.
 */
package com.mikhaellopez.presentation.scenes.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mikhaellopez.presentation.model.Game;

import java.util.List;

public final class GameSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final List<Game> items;

    public GameSpanSizeLookup(List<Game> items, int spanCount) {
        super();
        this.items = items;
    }

    // Positions 0 and size + 1 take both columns
    @Override
    public int getSpanSize(int position) {
        // With 12 games, positions 0 and 13 return 2 and positions 1 to 12 return 1.
        return position == 0 || position == items.size() + 1 ? 2 : 1;
    }
}
