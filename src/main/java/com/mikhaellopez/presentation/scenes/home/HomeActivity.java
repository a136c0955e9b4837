/*
 * Home screen that lists the twelve games, newest first, in a two-column grid and handles back
 * presses. When the activity is attached to its window, it builds the game list, reverses it, and
 * hands that same list to both the span lookup and the lazily built adapter. The billing manager's
 * remove-ads flag decides whether the adapter shows ads, both at attach time and after later
 * purchase changes. Back press uses a hint card's alpha as state: the first press fades it in and
 * later out, and a press while it is mostly visible closes the activity.
 */
package com.mikhaellopez.presentation.scenes.home;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsInitializer;
import app.ads.AdsManager;
import app.ads.FacebookAdsHelper;
import app.ads.InterstitialHolder;
import app.home.component.BaseActivity;
import app.home.HomeAdapter;
import app.home.OpenGameLambda;
import app.game.core.util.AnimationUtils;

import com.mikhaellopez.presentation.model.Game;
import com.mikhaellopez.presentation.scenes.game1.Game1Activity;
import com.mikhaellopez.presentation.scenes.game10.Game10Activity;
import com.mikhaellopez.presentation.scenes.game11.Game11Activity;
import com.mikhaellopez.presentation.scenes.game12.Game12Activity;
import com.mikhaellopez.presentation.scenes.game2.Game2Activity;
import com.mikhaellopez.presentation.scenes.game3.Game3Activity;
import com.mikhaellopez.presentation.scenes.game4.Game4Activity;
import com.mikhaellopez.presentation.scenes.game5.Game5Activity;
import com.mikhaellopez.presentation.scenes.game6.Game6Activity;
import com.mikhaellopez.presentation.scenes.game7.Game7Activity;
import com.mikhaellopez.presentation.scenes.game8.Game8Activity;
import com.mikhaellopez.presentation.scenes.game9.Game9Activity;
import com.mikhaellopez.twoplayers.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import unnamed.HomeMenuAction;

public final class HomeActivity extends BaseActivity {
    /**
     * Created on the first lookup; an id whose view is not found is stored with null and looked up
     * again next time.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Holds the tap-to-quit animation subscriptions so they are cancelled in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Lazy<HomeAdapter> gamesAdapter;

    public HomeActivity() {
        super(R.layout.home_activity);
        // The adapter is only built on the first getGamesAdapter call, so its callbacks capture a
        // fully constructed activity; the six HomeMenuAction objects differ only by their index 0
        // to 5.
        gamesAdapter = LazyKt.lazy(() -> new HomeAdapter(
                new OpenGameLambda(HomeActivity.this),
                new HomeMenuAction(0, HomeActivity.this),
                new HomeMenuAction(1, HomeActivity.this),
                new HomeMenuAction(2, HomeActivity.this),
                new HomeMenuAction(3, HomeActivity.this),
                new HomeMenuAction(4, HomeActivity.this),
                new HomeMenuAction(5, HomeActivity.this)));
    }

    public static void showToast(HomeActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Rebinds every row because the ad setting can change what each row shows; premium users get
     * showAds false.
     */
    public final void refreshGames() {
        boolean isPremium = getAndroidApplication().getBillingManager().isRemoveAds();
        HomeAdapter adapter = getGamesAdapter();
        adapter.showAds = !isPremium;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        trackScreen("Home");

        // Filled with ids 1 to 12 in order, so after the reverse below the list starts with id 12.
        Game[] games = new Game[12];
        games[0] = new Game(1, R.string.game1, R.drawable.cat, R.color.game1,
                new Intent(this, Game1Activity.class));
        games[1] = new Game(2, R.string.game2, R.drawable.car_back, R.color.game2,
                new Intent(this, Game2Activity.class));
        games[2] = new Game(3, R.string.game3, R.drawable.cards, R.color.game3,
                new Intent(this, Game3Activity.class));
        games[3] = new Game(4, R.string.game4, R.drawable.border_inside, R.color.game4,
                new Intent(this, Game4Activity.class));
        games[4] = new Game(5, R.string.game5, R.drawable.circle_off_outline, R.color.game5,
                new Intent(this, Game5Activity.class));
        games[5] = new Game(6, R.string.game6, R.drawable.airballoon, R.color.game6,
                new Intent(this, Game6Activity.class));
        games[6] = new Game(7, R.string.game7, R.drawable.numeric_1_box_multiple_outline, R.color.game7,
                new Intent(this, Game7Activity.class));
        games[7] = new Game(8, R.string.game8, R.drawable.calculator, R.color.game8,
                new Intent(this, Game8Activity.class));
        games[8] = new Game(9, R.string.game9, R.drawable.palette, R.color.game9,
                new Intent(this, Game9Activity.class));
        games[9] = new Game(10, R.string.game10, R.drawable.emoticon_happy_outline, R.color.game10,
                new Intent(this, Game10Activity.class));
        games[10] = new Game(11, R.string.game11, R.drawable.eye, R.color.game11,
                new Intent(this, Game11Activity.class));
        games[11] = new Game(12, R.string.game12, R.drawable.checkbox_multiple_blank_circle, R.color.game12,
                new Intent(this, Game12Activity.class));

        // The games are listed from the newest to the oldest
        Collection<Game> collection = ArraysKt.asList(games);
        List<Game> listGame;
        // With the twelve entries above the else branch always runs; the reverse works on a
        // mutable copy instead of the array-backed view.
        if (collection.size() <= 1) {
            listGame = CollectionsKt.toList(collection);
        } else {
            listGame = CollectionsKt.toMutableList(collection);
            Collections.reverse(listGame);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The lookup gets the same list instance that becomes adapter.items below, so its size + 1
        // position tracks the adapter's game count.
        gridLayoutManager.setSpanSizeLookup(new GameSpanSizeLookup(listGame, 2));
        ((RecyclerView) findCachedViewById(R.id.recyclerViewGames)).setHasFixedSize(true);
        // Every lookup of this id after the first comes from viewCache rather than findViewById.
        RecyclerView recyclerViewGames = (RecyclerView) findCachedViewById(R.id.recyclerViewGames);
        recyclerViewGames.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerViewGamesAdapter = (RecyclerView) findCachedViewById(R.id.recyclerViewGames);
        recyclerViewGamesAdapter.setAdapter(getGamesAdapter());
        HomeAdapter adapter = getGamesAdapter();
        // The items are set after the adapter is attached, so notifyDataSetChanged is what makes
        // the grid show them.
        adapter.items = listGame;
        adapter.notifyDataSetChanged();

        // This applies the current premium state right away. Assigning purchaseCallback replaces
        // any listener set before, so only this activity's refresh runs on later changes.
        refreshGames();
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type.
        getAndroidApplication().getBillingManager().purchaseCallback = () -> {
            refreshGames();
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onBackPressed() {
        FrameLayout layout = (CardView) findCachedViewById(R.id.viewTapToQuit);
        // Alpha at or above half means the hint is showing from an earlier press, so this press
        // quits. A first press at alpha 0 starts a 500 ms fade-in, a 1500 ms hold and a 500 ms
        // fade-out; a second press during the hold finishes the activity.
        if (layout.getAlpha() >= 0.5F) {
            finish();
        } else {
            // Show the "tap to quit" hint for a moment, then hide it again
            CardView viewTapToQuit = (CardView) findCachedViewById(R.id.viewTapToQuit);
            Completable fadeInThenWait = AnimationUtils.fadeIn(viewTapToQuit, 500L, null, null, false, 14)
                    .delay(1500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
            CardView viewTapToQuitOut = (CardView) findCachedViewById(R.id.viewTapToQuit);
            // The fade-out only starts after the fade-in and the delay complete, because andThen
            // chains it behind them.
            Disposable disposable = fadeInThenWait
                    .andThen(AnimationUtils.fadeOut(viewTapToQuitOut, 500L, null, null, false, 14))
                    .subscribe();
            // Kept so a pending animation is disposed if the activity is destroyed mid-sequence.
            disposables.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        AdsManager ads = getAndroidApplication().getAdsManager();
        AdsInitializer googleAdsHelper = ads.googleAdsHelper;
        FacebookAdsHelper facebookAdsHelper = ads.facebookAdsHelper;
        InterstitialHolder moPubAdsHelper = ads.moPubAdsHelper;
        super.onDestroy();
        // Cancels any running tap-to-quit animation so it no longer touches the card after the
        // activity is gone.
        disposables.dispose();
    }

    @Override
    public void onPause() {
        AdsInitializer googleAdsHelper = getAndroidApplication().getAdsManager().googleAdsHelper;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsInitializer googleAdsHelper = getAndroidApplication().getAdsManager().googleAdsHelper;
    }

    /**
     * Looks a view up once per id and reuses it. For example, the first call for recyclerViewGames
     * calls findViewById and stores the result, and later calls return the stored view.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The first call runs the lazy initializer from the constructor, and every later call returns
     * that same adapter.
     */
    public final HomeAdapter getGamesAdapter() {
        return gamesAdapter.getValue();
    }
}
