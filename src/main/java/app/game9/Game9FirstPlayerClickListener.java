/*
 * Handles the first player's answer button in the colour game. A tap counts only while the
 * activity's timerEnabled is true. It then hands the colour text view, this player's button, the
 * round's Game9Model and the first-player colour to Game9Activity.onColorAnswered. It also passes
 * a callback that changes this player's score according to the boolean result.
 */
package app.game9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.presentation.scenes.game9.Game9Activity;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Game9FirstPlayerClickListener implements View.OnClickListener {
    public final Game9Activity activity;
    public final Game9Model model;

    // A right answer scores a point and ends the round; a wrong one costs a point, never below zero.
    final class FirstPlayerAnswerCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        FirstPlayerAnswerCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean answer) {
            // Unboxes the Boolean and defers to the primitive overload.
            invoke(answer.booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * Example: with firstPlayerScore 3, a right answer sets 4 and ends the round, and a wrong
         * one sets 2. At 0, a wrong answer leaves the score unchanged and setFirstScore is not
         * called.
         */
        public final void invoke(boolean correct) {
            if (correct) {
                // The point is added before onRoundEnded runs, so the round-end step sees the new
                // score.
                Game9FirstPlayerClickListener.this.activity.setFirstScore(Game9FirstPlayerClickListener.this.activity.firstPlayerScore + 1);
                Game9Activity.onRoundEnded(Game9FirstPlayerClickListener.this.activity);
            } else {
                Game9Activity game9Activity = Game9FirstPlayerClickListener.this.activity;
                int score = game9Activity.firstPlayerScore;
                if (score > 0) {
                    int lowered = score - 1;
                    game9Activity.setFirstScore(lowered);
                }
            }
        }
    }

    public Game9FirstPlayerClickListener(Game9Activity game9Activity, Game9Model game9Model) {
        this.activity = game9Activity;
        this.model = game9Model;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.timerEnabled) {
            TextView textView = (TextView) this.activity.findViewCached(R.id.textColorFront);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textColorFront");
            ImageView imageView = (ImageView) this.activity.findViewCached(R.id.btnActionFirstPlayer);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "btnActionFirstPlayer");
            // R.color.first_player marks this player's side. A new answer callback is created for
            // every accepted tap.
            Game9Activity.onColorAnswered(this.activity, textView, imageView, this.model, R.color.first_player, new FirstPlayerAnswerCallback());
        }
    }
}
