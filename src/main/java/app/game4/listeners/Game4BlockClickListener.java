/*
 * Handles a tap on one board edge view. It selects the edge, then checks all nine blocks for any
 * block that is not yet claimed and whose four edge views are now all selected, and it claims and
 * counts each one. The count goes to the current player, who keeps the turn; a tap that closes no
 * block passes the turn instead. The scores and the current player live on the shared activity,
 * and once the two scores add up to nine the result screen opens.
 */
package app.game4.listeners;

import android.view.View;

import app.util.ViewExtensionsKt;
import com.mikhaellopez.presentation.scenes.game4.Game4Activity;
import com.mikhaellopez.twoplayers.R;

/**
 * One listener per edge view, so each tap is tied to the edge this instance was built with.
 */
public final class Game4BlockClickListener implements View.OnClickListener {
    /**
     * The edge this listener handles; the code checks and selects this field, not the view
     * argument passed to onClick.
     */
    public final View view;
    public final Game4Activity activity;

    @Override
    public final void onClick(View view) {
        Game4Activity activity = this.activity;
        View view2 = this.view;
        int initialValue = Game4Activity.INITIAL_VALUE;
        // A tap on an edge that is already selected does nothing: no sound, no score change and no
        // change of turn.
        if (!activity.isBlockSelected(view2)) {
            // The edge is selected before the block checks so they see it; without this order, the
            // block it closes would only be counted on some later tap.
            this.activity.selectBlock(this.view);
            this.activity.playSound(R.raw.select);
            Game4Activity game4Activity = this.activity;
            int newScore;
            // A block is won when it is not selected yet and all four of its sides are
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc1, "selectedBloc1") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView1to2, "selectedView1to2") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView1to5, "selectedView1to5") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView2to6, "selectedView2to6") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView5to6, "selectedView5to6")) {
                // Claiming the block marks it selected, so the leading not-selected test stops it
                // being counted again on later taps.
                View selectedBloc1 = game4Activity.findCachedView(R.id.selectedBloc1);
                game4Activity.selectBlock(selectedBloc1);
                newScore = 1;
            } else {
                newScore = 0;
            }
            // One edge can close two blocks: selectedView2to6 appears in both the block 1 and
            // block 2 checks, so selecting it when the other six sides are set gives newScore 2.
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc2, "selectedBloc2") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView2to3, "selectedView2to3") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView2to6, "selectedView2to6") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView3to7, "selectedView3to7") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView6to7, "selectedView6to7")) {
                // The running count and an increment of 1 are passed in, and the return value
                // becomes the new count, so blocks closed earlier in this same tap stay counted.
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc2, "selectedBloc2", newScore, 1);
            }
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc3, "selectedBloc3") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView3to4, "selectedView3to4") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView3to7, "selectedView3to7") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView4to8, "selectedView4to8") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView7to8, "selectedView7to8")) {
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc3, "selectedBloc3", newScore, 1);
            }
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc4, "selectedBloc4") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView5to6, "selectedView5to6") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView5to9, "selectedView5to9") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView6to10, "selectedView6to10") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView9to10, "selectedView9to10")) {
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc4, "selectedBloc4", newScore, 1);
            }
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc5, "selectedBloc5") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView6to7, "selectedView6to7") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView6to10, "selectedView6to10") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView7to11, "selectedView7to11") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView10to11, "selectedView10to11")) {
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc5, "selectedBloc5", newScore, 1);
            }
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc6, "selectedBloc6") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView7to8, "selectedView7to8") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView7to11, "selectedView7to11") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView8to12, "selectedView8to12") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView11to12, "selectedView11to12")) {
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc6, "selectedBloc6", newScore, 1);
            }
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc7, "selectedBloc7") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView9to10, "selectedView9to10") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView9to13, "selectedView9to13") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView10to14, "selectedView10to14") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView13to14, "selectedView13to14")) {
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc7, "selectedBloc7", newScore, 1);
            }
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc8, "selectedBloc8") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView10to11, "selectedView10to11") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView10to14, "selectedView10to14") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView11to15, "selectedView11to15") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView14to15, "selectedView14to15")) {
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc8, "selectedBloc8", newScore, 1);
            }
            if (!ViewExtensionsKt.isSelected(game4Activity, R.id.selectedBloc9, "selectedBloc9") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView11to12, "selectedView11to12") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView11to15, "selectedView11to15") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView12to16, "selectedView12to16") && ViewExtensionsKt.isSelected(game4Activity, R.id.selectedView15to16, "selectedView15to16")) {
                newScore = ViewExtensionsKt.selectBlockAndAdd(game4Activity, R.id.selectedBloc9, "selectedBloc9", newScore, 1);
            }
            // The success sound plays once per tap, however many blocks that tap closed.
            if (newScore > 0) {
                game4Activity.playSound(R.raw.success);
            }
            // A player who completes a block keeps the turn
            if (newScore > 0) {
                // For example, player 1 with score 3 closes two blocks and moves to 5, and
                // currentPlayer stays 1.
                if (this.activity.currentPlayer == 1) {
                    this.activity.setFirstPlayerScore(this.activity.scoreFirstPlayer + newScore);
                } else {
                    this.activity.setSecondPlayerScore(this.activity.scoreSecondPlayer + newScore);
                }
            } else {
                // No block was closed, so player 1 becomes 2 and player 2 becomes 1.
                this.activity.setCurrentPlayer(this.activity.currentPlayer == 1 ? 2 : 1);
            }
            int scoreFirstPlayer = this.activity.scoreFirstPlayer;
            int scoreSecondPlayer = this.activity.scoreSecondPlayer;
            // The scores are read after this tap's update, so the tap that closes the last of the
            // nine blocks ends the game at once.
            if (scoreFirstPlayer + scoreSecondPlayer == 9) {
                this.activity.showResultScreen(scoreFirstPlayer, scoreSecondPlayer);
            }
        }
    }

    public Game4BlockClickListener(View view, Game4Activity activity) {
        this.view = view;
        this.activity = activity;
    }
}
