/*
 * Callable that, when called, plays the select sound through the start view's game activity. The
 * activity is read at call time, not at construction. If the view has no activity, nothing is
 * played and the call returns null instead of Unit.
 */
package app.startgame;

import app.home.component.BaseGameActivity;

import com.mikhaellopez.presentation.view.StartGameView;
import com.mikhaellopez.twoplayers.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlaySelectSoundTask<V> implements Callable {
    public final StartGameView owner;

    public PlaySelectSoundTask(StartGameView owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        BaseGameActivity activity = this.owner.gameActivity;
        Unit result;
        if (activity != null) {
            activity.playSound(R.raw.select);
            result = Unit.INSTANCE;
        } else {
            // No activity attached: nothing is played
            result = null;
        }
        return result;
    }
}
