/*
 * Runs a race in which each of two players taps the fifteen cards of their own color in ascending
 * order, on one shared, shuffled grid of thirty. createCards builds the deck. onAttachedToWindow
 * wires the adapter, its tap handler and the start view's callback. onGameStop rebuilds everything
 * for a rematch. The two counters are the only per-game state: each holds how many cards that
 * player has taken so far, which is also one less than the number the next correct card must
 * carry.
 */
package com.mikhaellopez.presentation.scenes.game7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.component.BaseGameActivity;
import app.game7.Game7Adapter;
import app.game7.Game7Model;

import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Each player taps the numbers of their color in ascending order.
 */
public final class Game7Activity extends BaseGameActivity {

    /**
     * One adapter instance lives for the whole activity; onGameStop swaps its items instead of
     * creating a new adapter.
     */
    public final Game7Adapter cardAdapter = new Game7Adapter();
    public int firstPlayerMatches = 0;
    public int secondPlayerMatches = 0;
    /**
     * Maps a view id to its view; created lazily on the first findViewCached call.
     */
    public HashMap viewCache;

    public Game7Activity() {
        super(R.layout.game7_activity);
    }

    // Looks up a view by id once and keeps it for later calls
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null lookup result is stored too, but a null entry reads as absent, so such an id is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getGameNumber() {
        return 7;
    }

    @Override
    public void onGameStop() {
        // Counters must return to zero before the new deck is shown, otherwise a player's next
        // correct tap would have to start above 1.
        firstPlayerMatches = 0;
        secondPlayerMatches = 0;
        cardAdapter.items = createCards();
        // Selection display stays off until the start view's callback switches it back on.
        cardAdapter.showSelection = false;
        cardAdapter.notifyDataSetChanged();
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recyclerView);
        // Re-attach the adapter to reset the list
        recyclerView.setAdapter(recyclerView.getAdapter());
        ((StartGameView) findViewCached(R.id.startGameView)).restartGame();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((RecyclerView) findViewCached(R.id.recyclerView)).setAdapter(cardAdapter);
        List<Game7Model> cards = createCards();
        // Raises the tapping player's counter and keeps it only if it now equals the card's
        // number. Example: with 3 taken, tapping 4 makes 4 and selects the card; tapping 6 gives
        // 4, which is not 6, so the counter drops back to 3. A card already taken, say 2, also
        // fails the check, so repeats never score.
        Function2<Integer, Game7Model, Unit> itemSelected = new Function2<Integer, Game7Model, Unit>() {
            @Override
            public Unit invoke(Integer position, Game7Model item) {
                if (item.playerNumber == 1) {
                    firstPlayerMatches++;
                    if (firstPlayerMatches == item.number) {
                        cardAdapter.selectItem(position);
                        playSound(R.raw.success);
                    } else {
                        firstPlayerMatches--;
                    }
                } else if (item.playerNumber == 2) {
                    secondPlayerMatches++;
                    if (secondPlayerMatches == item.number) {
                        cardAdapter.selectItem(position);
                        playSound(R.raw.success);
                    } else {
                        secondPlayerMatches--;
                    }
                }

                // Each player has exactly 15 cards, so a counter of 15 means that player has taken
                // all of them in order.
                if (firstPlayerMatches == 15 || secondPlayerMatches == 15) {
                    showResultScreen(firstPlayerMatches, secondPlayerMatches);
                }
                return Unit.INSTANCE;
            }
        };
        cardAdapter.itemSelected = itemSelected;
        cardAdapter.items = cards;
        cardAdapter.notifyDataSetChanged();
        ((StartGameView) findViewCached(R.id.startGameView)).bindGameActivity(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                cardAdapter.showSelection = true;
                cardAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        });
    }

    public final List<Game7Model> createCards() {
        final List<Game7Model> cards = new ArrayList<>();
        // IntRange is inclusive, so player 1 gets the numbers 1 to 15.
        Iterable<Integer> firstNumbers = new IntRange(1, 15);
        // IntRange is not a Collection, so collectionSizeOrDefault returns 10; this is only an
        // initial capacity and the list grows to 15.
        Collection<Game7Model> firstCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstNumbers, 10));
        Iterator<Integer> firstIterator = firstNumbers.iterator();
        while (firstIterator.hasNext()) {
            int number = ((IntIterator) firstIterator).nextInt();
            firstCards.add(new Game7Model(number, 1, false));
        }
        cards.addAll(CollectionsKt.toList(firstCards));
        Iterable<Integer> secondNumbers = new IntRange(1, 15);
        Collection<Game7Model> secondCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(secondNumbers, 10));
        Iterator<Integer> secondIterator = secondNumbers.iterator();
        while (secondIterator.hasNext()) {
            int number = ((IntIterator) secondIterator).nextInt();
            secondCards.add(new Game7Model(number, 2, false));
        }
        cards.addAll(CollectionsKt.toList(secondCards));
        // One shuffle mixes both colors, so each player must search the whole grid of 30 cards, 15
        // per player.
        Collections.shuffle(cards);
        return cards;
    }

}
