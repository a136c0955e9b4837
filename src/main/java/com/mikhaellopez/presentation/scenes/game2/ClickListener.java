/*
 * Counts taps for Game2Activity's two buttons. kind 0 advances the first player's percent and kind
 * 1 the second's, one point per tap, redrawing that player's bar. When a player reaches 100, it
 * marks the game finished and shows the result screen.
 */
package com.mikhaellopez.presentation.scenes.game2;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        final int i = 0;
        final int i2 = 1;
        // Any kind other than 0 or 1 throws a NullPointerException on click.
        switch(kind) {
            case i:
                Game2Activity controller = ((Game2Activity) target);
                // Taps stop counting at 100 and once finished is set, so showResultScreen runs only once.
                // After that, the other player's taps are ignored too.
                if (controller.firstPlayerPercent < 100 && !controller.finished) {
                    controller.firstPlayerPercent += i2;
                    controller.updateFirstPlayer();
                    controller = ((Game2Activity) target);
                    // Each tap adds exactly one and the guard stops at 100, so this equality is
                    // met exactly once per player per game.
                    if (controller.firstPlayerPercent == 100) {
                        controller.finished = true;
                        controller.showResultScreen(controller.firstPlayerPercent, controller.secondPlayerPercent);
                    }
                }
                break;
            case i2:
                controller = ((Game2Activity) target);
                if (controller.secondPlayerPercent < 100 && !controller.finished) {
                    controller.secondPlayerPercent += i2;
                    controller.updateSecondPlayer();
                    controller = ((Game2Activity) target);
                    if (controller.secondPlayerPercent == 100) {
                        controller.finished = true;
                        controller.showResultScreen(controller.firstPlayerPercent, controller.secondPlayerPercent);
                    }
                }
                break;
            default:
                throw null;
        }
        return ;
    }

    /**
     * onClick casts target to Game2Activity without a check, so any other type throws
     * ClassCastException on the first tap.
     */
    public ClickListener(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
