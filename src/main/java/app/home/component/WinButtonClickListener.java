/*
 * Handles the three buttons of the result overlay, with index choosing the action and target cast
 * to BaseGameActivity on each use: 0 closes the screen, 1 hides the overlay for a replay, and 2
 * starts a game through startGame and closes this one. Replay and switch both end by offering an
 * interstitial ad.
 */
package app.home.component;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.twoplayers.R;

public final class WinButtonClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Typed as Object and cast on use, so a target that is not a BaseGameActivity fails with
     * ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((BaseGameActivity) this.target).trackClick("win_close");
                ((BaseGameActivity) this.target).playSound(R.raw.select);
                ((BaseGameActivity) this.target).finish();
                return;
            case 1:
                ((BaseGameActivity) this.target).trackClick("win_replay");
                BaseGameActivity baseGameActivity = (BaseGameActivity) this.target;
                // Replay puts back the primary_dark status bar color, replacing the winner or tie
                // color set by showResultScreen.
                int color = ContextCompat.getColor(baseGameActivity, R.color.primary_dark);
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = baseGameActivity.getWindow();
                    window.setStatusBarColor(color);
                }
                FrameLayout frameLayout = (FrameLayout) ((BaseGameActivity) this.target)._$_findCachedViewById(R.id.layoutWin);
                // Hides the result overlay.
                frameLayout.setVisibility(View.GONE);
                ((BaseGameActivity) this.target).playSound(R.raw.select);
                ((BaseGameActivity) this.target).onGameStop();
                BaseGameActivity.showInterstitialAd((BaseGameActivity) this.target);
                return;
            case 2:
                BaseGameActivity baseGameActivity2 = (BaseGameActivity) this.target;
                baseGameActivity2.trackClick("win_open_random_game");
                baseGameActivity2.playSound(R.raw.select);
                // startGame receives the current game number, and the new screen is started before
                // this one finishes.
                baseGameActivity2.startGame(baseGameActivity2.getGameNumber());
                baseGameActivity2.finish();
                BaseGameActivity.showInterstitialAd((BaseGameActivity) this.target);
                return;
            default:
                // Any other index throws NullPointerException, since throwing null does so.
                throw null;
        }
    }

    public WinButtonClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
