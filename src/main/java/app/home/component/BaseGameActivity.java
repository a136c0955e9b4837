/*
 * Provides the shared screen behavior for each game activity. When attached to the window, it
 * titles the screen from a string resource chosen by getGameNumber, wires the toolbar buttons,
 * creates an interstitial ad for whichever provider the ads manager is set to, and starts loading
 * it. onStop hands control to the subclass through onGameStop, and onDestroy releases the Facebook
 * and MoPub interstitials. showResultScreen shows the win or tie overlay, whose buttons use
 * WinButtonClickListener, and the static showInterstitialAd asks the ads manager to show an ad if
 * one is ready.
 */
package app.home.component;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.log.LogHub;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.InterstitialAd;
import app.ads.AdsInitializer;
import app.ads.AdsManager;
import app.ads.FacebookAdsHelper;
import app.ads.InterstitialHolder;
import app.ads.InterstitialListener;
import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.twoplayers.R;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.HashMap;

import unnamed.NavigationClickListener;
import unnamed.ShowInterstitialAction;

public abstract class BaseGameActivity extends BaseActivity {
    /**
     * View lookup cache keyed by boxed view id, created on first use.
     */
    public HashMap _$_findViewCache;

    /**
     * Invoked from onStop and from the result overlay's replay button; subclasses put their
     * game-stopping work here.
     */
    public abstract void onGameStop();

    /**
     * Selects both the title string and the game started by the switch button; for example, 2
     * resolves the string resource named game2.
     */
    public abstract int getGameNumber();

    /**
     * A hit returns the cached view; a miss calls findViewById and stores the result. A null
     * result is stored too, but because get then yields null, the lookup is repeated on every
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public BaseGameActivity(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Resources resources = getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("game");
        sb.append(getGameNumber());
        // getIdentifier returns 0 when no string with a name like game3 exists, and getString(0)
        // then throws Resources.NotFoundException, so every game number needs a matching string.
        String string = getString(resources.getIdentifier(sb.toString(), "string", getPackageName()));
        TextView textView = (TextView) _$_findCachedViewById(R.id.textGameNameBack);
        textView.setText(string);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.textGameNameFront);
        textView2.setText(string);
        ((FrameLayout) _$_findCachedViewById(R.id.btnToolbarClose)).setOnClickListener(new NavigationClickListener(0, this));
        ((FrameLayout) _$_findCachedViewById(R.id.btnToolbarReplay)).setOnClickListener(new NavigationClickListener(1, this));
        // The resolved title doubles as the analytics screen name.
        trackScreen(string);
        AdsManager adsManager = getAndroidApplication().getAdsManager();
        // Ordinal 0 builds a Google interstitial, 1 a Facebook one, and 2 a MoPub one with a
        // listener; any other mode is only logged. Each attach replaces the provider's previous
        // interstitial object.
        int ordinal = adsManager.adsMode.ordinal();
        if (ordinal == 0) {
            AdsInitializer adsInitializer = adsManager.googleAdsHelper;
            com.google.android.gms.ads.InterstitialAd googleInterstitial =
                    new com.google.android.gms.ads.InterstitialAd(adsInitializer.appContext);
            googleInterstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
            adsInitializer.interstitialAd = googleInterstitial;
        } else if (ordinal == 1) {
            FacebookAdsHelper facebookAdsHelper = adsManager.facebookAdsHelper;
            facebookAdsHelper.interstitialAd = new InterstitialAd(facebookAdsHelper.context, "YOUR_FACEBOOK_PLACEMENT_ID");
        } else if (ordinal != 2) {
            StringBuilder message = new StringBuilder("Ads Unknown adsMode -> ");
            message.append(adsManager.adsMode);
            LogHub.info(message.toString());
        } else {
            InterstitialHolder interstitialHolder = adsManager.moPubAdsHelper;
            (interstitialHolder.interstitial = new MoPubInterstitial(this, "YOUR_MOPUB_AD_UNIT_ID"))
                    .setInterstitialAdListener(new InterstitialListener());
        }
        // Loading is requested even when the mode was unknown and nothing was created.
        getAndroidApplication().getAdsManager().loadInterstitial();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after the platform's stop so the subclass can halt play whenever the screen leaves
        // view.
        onGameStop();
    }

    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy: the Facebook and MoPub interstitials are
        // destroyed if present, while the Google one has no teardown here.
        AdsManager adsManager = getAndroidApplication().getAdsManager();
        FacebookAdsHelper facebookAdsHelper = adsManager.facebookAdsHelper;
        if (!(facebookAdsHelper == null || facebookAdsHelper.interstitialAd == null)) {
            InterstitialAd interstitialAd = facebookAdsHelper.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        }
        InterstitialHolder interstitialHolder = adsManager.moPubAdsHelper;
        if (interstitialHolder != null && interstitialHolder.interstitial != null) {
            MoPubInterstitial moPubInterstitial = interstitialHolder.interstitial;
            if (moPubInterstitial != null) {
                moPubInterstitial.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Does nothing but log when the remove-ads purchase is active. Otherwise it checks whether the
     * current provider's interstitial exists and is loaded, then passes that flag with a
     * provider-indexed ShowInterstitialAction to adsManager.showInterstitial, which decides what
     * to do. An unknown mode logs and returns without calling the manager.
     */
    public static final void showInterstitialAd(BaseGameActivity baseGameActivity) {
        boolean isLoaded = false;
        if (!baseGameActivity.getAndroidApplication().getBillingManager().isRemoveAds()) {
            AdsManager adsManager = baseGameActivity.getAndroidApplication().getAdsManager();
            int ordinal = adsManager.adsMode.ordinal();
            ShowInterstitialAction callback;
            // Find out whether the active provider has an interstitial ready, then let the manager decide
            if (ordinal == 0) {
                AdsInitializer adsInitializer = adsManager.googleAdsHelper;
                com.google.android.gms.ads.InterstitialAd googleInterstitial = adsInitializer.interstitialAd;
                isLoaded = googleInterstitial != null && googleInterstitial.isLoaded();
                callback = new ShowInterstitialAction(0, adsManager);
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    StringBuilder message = new StringBuilder("Ads Unknown adsMode -> ");
                    message.append(adsManager.adsMode);
                    LogHub.info(message.toString());
                    return;
                }
                InterstitialHolder interstitialHolder = adsManager.moPubAdsHelper;
                MoPubInterstitial moPubInterstitial = interstitialHolder.interstitial;
                if (moPubInterstitial != null && moPubInterstitial.isReady()) {
                    isLoaded = true;
                }
                callback = new ShowInterstitialAction(2, adsManager);
            } else {
                FacebookAdsHelper facebookAdsHelper = adsManager.facebookAdsHelper;
                InterstitialAd interstitialAd = facebookAdsHelper.interstitialAd;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    isLoaded = true;
                }
                callback = new ShowInterstitialAction(1, adsManager);
            }
            adsManager.showInterstitial(isLoaded, callback);
        } else {
            LogHub.info("Ads: show interstitial ads disable");
        }
    }

    public final void showResultScreen(int firstScore, int secondScore) {
        int color;
        String str;
        int animationRes;
        // Equal scores count as a tie: neutral background color, replay prompt, ping-pong
        // animation and no win sound.
        if (firstScore == secondScore) {
            color = ContextCompat.getColor(this, R.color.background);
            str = getString(R.string.tie_replay);
            animationRes = R.raw.pingpong;
        } else {
            int winner;
            // The higher score wins, so 10 to 7 gives winner 1; the winner's number picks both the
            // player color and the win text.
            if (firstScore > secondScore) {
                winner = 1;
            } else {
                winner = 2;
            }
            color = ContextCompat.getColor(this, GameImage.Companion.getPlayerColor(winner));
            str = getString(winner == 1 ? R.string.first_player_win_game : R.string.second_player_win_game);
            animationRes = R.raw.trophy;
            playSound(R.raw.win);
        }
        // setStatusBarColor exists only from API 21, so older devices keep their current status
        // bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(color);
        }
        ((LottieAnimationView) _$_findCachedViewById(R.id.lottieAnimationView)).setAnimation(animationRes);
        // The back and front text views get the same text, as the title does in
        // onAttachedToWindow.
        TextView textView = (TextView) _$_findCachedViewById(R.id.textWinBack);
        textView.setText(str);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.textWinFront);
        textView2.setText(str);
        _$_findCachedViewById(R.id.viewBackgroundWin).setBackgroundColor(color);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layoutWin);
        // Once the overlay is visible, its close, replay and switch-game buttons use listener
        // indexes 0, 1 and 2.
        frameLayout.setVisibility(View.VISIBLE);
        ((FrameLayout) _$_findCachedViewById(R.id.btnWinClose)).setOnClickListener(new WinButtonClickListener(0, this));
        ((CardView) _$_findCachedViewById(R.id.btnWinReplay)).setOnClickListener(new WinButtonClickListener(1, this));
        ((TextView) _$_findCachedViewById(R.id.btnWinSwitchGame)).setOnClickListener(new WinButtonClickListener(2, this));
    }
}
