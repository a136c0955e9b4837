/*
 * Handles a click on an image for the first player. While the game runs, it passes the chosen
 * image, the main game image view, the first player's button and the first-player color to
 * Game1Activity.applyImageChoice, together with a callback. That callback receives whether the
 * choice was correct, updates the first player's score and feedback, then ends the game once
 * either score reaches 10.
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

public final class ImageClickListener implements View.OnClickListener {
    public final Game1Activity activity;
    public final GameImage image;

    @Override
    public final void onClick(View view) {
        Game1Activity game1Activity = this.activity;
        // Clicks made while no game is running are ignored entirely.
        if (game1Activity.gameRunning) {
            ImageView imageView = (ImageView) game1Activity._$_findCachedViewById(R.id.imageGame);
            ImageView imageView2 = (ImageView) this.activity._$_findCachedViewById(R.id.btnActionFirstPlayer);
            final class AnswerCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                @Override
                public Unit invoke(Boolean correct) {
                    if (correct) {
                        Game1Activity gameActivity = ImageClickListener.this.activity;
                        gameActivity.setFirstPlayerScore(gameActivity.firstPlayerScore + 1);
                        ImageClickListener.this.activity.playSound(R.raw.success);
                    } else {
                        Game1Activity gameActivity = ImageClickListener.this.activity;
                        int score = gameActivity.firstPlayerScore;
                        // The score never drops below zero: a wrong answer at 0 leaves it at 0 but
                        // still vibrates and plays the negative sound.
                        if (score > 0) {
                            score--;
                            gameActivity.setFirstPlayerScore(score);
                        }
                        ImageClickListener.this.activity.vibrate();
                        ImageClickListener.this.activity.playSound(R.raw.negative);
                    }
                    Game1Activity gameActivity = ImageClickListener.this.activity;
                    // The end check below reads the score field as it stands after the update
                    // branches, and it also tests the second player's score.
                    int score = gameActivity.firstPlayerScore;
                    // The first player to reach 10 points ends the game
                    if (score == 10 || gameActivity.secondPlayerScore == 10) {
                        gameActivity.showResultScreen(score, gameActivity.secondPlayerScore);
                        gameActivity.endGame();
                    }
                    return Unit.INSTANCE;
                }

                public AnswerCallback() {
                    // Arity 1 tells the Kotlin Lambda base class that the callback takes one
                    // argument, the correctness flag.
                    super(1);
                }
            }
            Game1Activity.applyImageChoice(game1Activity, imageView, imageView2, this.image, R.color.first_player, new AnswerCallback());
        }
    }

    public ImageClickListener(Game1Activity game1Activity, GameImage gameImage) {
        this.activity = game1Activity;
        this.image = gameImage;
    }
}
