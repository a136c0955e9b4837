/*
 * Mirrors the first player's click handling for the second player. While the game runs, it hands
 * the chosen image, the main game image view, the second player's button and the second-player
 * color to Game1Activity.applyImageChoice with a callback. The callback adjusts the second
 * player's score and feedback, then leaves the end-of-game decision to
 * Game1Activity.checkGameOver.
 */
package app.game.click;

import android.view.View;
import android.widget.ImageView;

import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.presentation.scenes.game1.Game1Activity;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SecondPlayerClickListener implements View.OnClickListener {
    public final Game1Activity activity;
    public final GameImage image;

    @Override
    public final void onClick(View view) {
        Game1Activity game1Activity = this.activity;
        // No effect unless the game is currently running.
        if (game1Activity.gameRunning) {
            ImageView imageView = (ImageView) game1Activity._$_findCachedViewById(R.id.imageGame);
            ImageView imageView2 = (ImageView) this.activity._$_findCachedViewById(R.id.btnActionSecondPlayer);
            final class AnswerCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                @Override
                public Unit invoke(Boolean correct) {
                    if (correct) {
                        Game1Activity gameActivity = SecondPlayerClickListener.this.activity;
                        gameActivity.setSecondPlayerScore(gameActivity.secondPlayerScore + 1);
                        SecondPlayerClickListener.this.activity.playSound(R.raw.success);
                    } else {
                        Game1Activity gameActivity = SecondPlayerClickListener.this.activity;
                        int score = gameActivity.secondPlayerScore;
                        // The guard keeps the score at zero or above; a wrong answer at 0 only
                        // triggers vibration and the negative sound.
                        if (score > 0) {
                            score--;
                            gameActivity.setSecondPlayerScore(score);
                        }
                        SecondPlayerClickListener.this.activity.vibrate();
                        SecondPlayerClickListener.this.activity.playSound(R.raw.negative);
                    }
                    // Unlike the first player's handler, this one leaves the end-of-game test to
                    // the activity, called after every answer, right or wrong.
                    Game1Activity.checkGameOver(SecondPlayerClickListener.this.activity);
                    return Unit.INSTANCE;
                }

                public AnswerCallback() {
                    // Arity 1 matches the single Boolean parameter of invoke.
                    super(1);
                }
            }
            Game1Activity.applyImageChoice(game1Activity, imageView, imageView2, this.image, R.color.second_player, new AnswerCallback());
        }
    }

    public SecondPlayerClickListener(Game1Activity game1Activity, GameImage gameImage) {
        this.activity = game1Activity;
        this.image = gameImage;
    }
}
