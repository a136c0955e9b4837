/*
 * A RelativeLayout that inflates the four_in_a_row_board layout and shows game state through two
 * ProgressBar turn indicators and a showWin callback. The constructor looks up both indicators, so
 * they exist before any method runs. showWin must be assigned by the owner before showOutcome
 * receives an outcome with ordinal 1, 2 or 3; otherwise an uninitialized-property exception is
 * thrown. setActivePlayer shows only the indicator of the given player, and showOutcome hides both
 * once the outcome is anything but NOTHING.
 */
package com.mikhaellopez.presentation.scenes.game12;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.selvono.logic.PlayController;
import app.selvono.logic.BoardModel.Outcome;

import com.mikhaellopez.circleview.CircleView;
import com.mikhaellopez.twoplayers.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.log.LogHub;

/**
 * Board view of the four in a row game.
 */
public final class SelvoNoView extends RelativeLayout {
    /**
     * The Show win.
     */
    public Function2<? super Integer, ? super Integer, Unit> showWin;
    /**
     * The Controller.
     */
    public PlayController controller;
    /**
     * The Board.
     */
    public CircleView[][] board;
    /**
     * The Player 1 indicator.
     */
    public ProgressBar player1Indicator;
    /**
     * The Player 2 indicator.
     */
    public ProgressBar player2Indicator;
    /**
     * The On finished.
     */
    public Function0<Unit> onFinished;
    /**
     * Cache of views found by id.
     */
    public HashMap viewCache;

    /**
     * Constructs {@link SelvoNoView} object
     *
     * @param context The context that this view is executing in
     * @param attrs   AttributeSet
     */
    public SelvoNoView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation must come before the lookups below, which search the children it adds.
        inflate(getContext(), R.layout.four_in_a_row_board, this);

        View findViewById = findViewById(R.id.player1Indicator);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.player1Indicator)");
        player1Indicator = (ProgressBar) findViewById;
        View findViewById2 = findViewById(R.id.player2Indicator);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.player2Indicator)");
        player2Indicator = (ProgressBar) findViewById2;
    }

    /**
     * Show game outcome
     *
     * @param outcome the outcome that will be displayed
     */
    public final void showOutcome(Outcome outcome) {
        Intrinsics.checkParameterIsNotNull(outcome, "outcome");

        StringBuilder sb2 = new StringBuilder();
        sb2.append("SelvoNo View ");
        sb2.append(outcome.name());
        LogHub.info(sb2.toString());

        // For NOTHING the indicators keep whatever setActivePlayer last set.
        if (outcome != Outcome.NOTHING) {
            ProgressBar progressBar = player1Indicator;
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player1Indicator");
                throw null;
            }
            progressBar.setVisibility(View.INVISIBLE);
            ProgressBar progressBar2 = player2Indicator;
            if (progressBar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player2Indicator");
                throw null;
            }
            progressBar2.setVisibility(View.INVISIBLE);
        }

        // Dispatch uses the enum's ordinal, so reordering the Outcome constants changes the
        // mapping: 1 gives showWin(0, 0), 2 gives (1, 0), 3 gives (0, 1). Any other ordinal
        // returns without a callback.
        switch (outcome.ordinal()) {
            case 1:
                Function2<? super Integer, ? super Integer, Unit> pVar = showWin;
                if (pVar != null) {
                    pVar.invoke(0, 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("showWin");
                    throw null;
                }
            case 2:
                Function2<? super Integer, ? super Integer, Unit> pVar3 = showWin;
                if (pVar3 != null) {
                    pVar3.invoke(1, 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("showWin");
                    throw null;
                }
            case 3:
                Function2<? super Integer, ? super Integer, Unit> pVar4 = showWin;
                if (pVar4 != null) {
                    pVar4.invoke(0, 1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("showWin");
                    throw null;
                }
            default:
                return;
        }
    }

    /**
     * Sets active player
     *
     * @param player that is playing
     */
    public final void setActivePlayer(int player) {
        // Only 1 and 2 show an indicator; any other value hides both. For player 2,
        // player1Indicator becomes INVISIBLE and player2Indicator VISIBLE.
        int i = 1;
        ProgressBar player1Indicator2 = player1Indicator;
        int visibility = 0;
        if (player1Indicator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player1Indicator");
            throw null;
        }
        if (player != 1) {
            i = 0;
        }
        // i stays 1 only for player 1, and visibility still holds 0, the VISIBLE constant.
        player1Indicator2.setVisibility(i == 0 ? View.INVISIBLE : visibility);
        ProgressBar player2Indicator2 = player2Indicator;
        if (player2Indicator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player2Indicator");
            throw null;
        }
        if (player != 2) {
            visibility = 8;
        }
        // 8 serves only as a not-shown marker: the bar becomes INVISIBLE, not GONE, so it keeps
        // its space in the layout.
        player2Indicator2.setVisibility(visibility == 0 ? 0 : View.INVISIBLE);
    }
}
