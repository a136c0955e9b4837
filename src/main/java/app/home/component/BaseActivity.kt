/*
 * Base activity that reaches the application's shared helpers through a lazily cast reference. It
 * launches a random game other than the current one, and gates vibration and sound on the user's
 * preferences. A single MediaPlayer field is replaced on each sound and released in onDestroy, so
 * at most one player is held at a time. Analytics calls forward screen names and click actions to
 * the application's tracker.
 */
package app.home.component

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import com.mikhaellopez.presentation.AndroidApplication
import com.mikhaellopez.presentation.scenes.game1.Game1Activity
import com.mikhaellopez.presentation.scenes.game10.Game10Activity
import com.mikhaellopez.presentation.scenes.game11.Game11Activity
import com.mikhaellopez.presentation.scenes.game12.Game12Activity
import com.mikhaellopez.presentation.scenes.game2.Game2Activity
import com.mikhaellopez.presentation.scenes.game3.Game3Activity
import com.mikhaellopez.presentation.scenes.game4.Game4Activity
import com.mikhaellopez.presentation.scenes.game5.Game5Activity
import com.mikhaellopez.presentation.scenes.game6.Game6Activity
import com.mikhaellopez.presentation.scenes.game7.Game7Activity
import com.mikhaellopez.presentation.scenes.game8.Game8Activity
import com.mikhaellopez.presentation.scenes.game9.Game9Activity
import kotlin.random.Random

/**
 * homeLayout is handed to AppCompatActivity's constructor, which sets it as the content view
 * during onCreate.
 */
abstract class BaseActivity(@LayoutRes homeLayout: Int) : AppCompatActivity(homeLayout) {

  /**
   * Holds the latest player created by playSound, or null before the first sound or when creation
   * failed.
   */
  var mediaPlayer: MediaPlayer? = null

  /**
   * The cast runs on first access only, and throws if the application is not an
   * AndroidApplication.
   */
  val appLazy = lazy { application as AndroidApplication }
  /**
   * Reads through appLazy, so the first read of any helper triggers the cast.
   */
  val androidApplication: AndroidApplication
    get() = appLazy.value

  override fun onDestroy() {
    // Stop media player
    mediaPlayer?.stop()
    // Stopping comes before release. playSound has released the players before the latest one.
    mediaPlayer?.release()

    // Call super
    super.onDestroy()
  }

  // Go back when the toolbar's back arrow is pressed
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
      else -> {
        // nothing
      }
    }
    // super is still called after handling home, so the returned value always comes from super.
    return super.onOptionsItemSelected(item)
  }

  /**
   * Example: with currentGame 3, a pick of 3 is redrawn and a pick of 7 starts Game7Activity.
   * startGame does not call finish, so this activity stays below the new one.
   */
  fun startGame(currentGame: Int) {
    // The upper bound is exclusive, so the pick is 1 to 12, one for each branch below, and the
    // else branch cannot be reached.
    val intent = when (pickOtherGame(currentGame, 1, 13)) {
      1 -> Intent(this, Game1Activity::class.java)
      2 -> Intent(this, Game2Activity::class.java)
      3 -> Intent(this, Game3Activity::class.java)
      4 -> Intent(this, Game4Activity::class.java)
      5 -> Intent(this, Game5Activity::class.java)
      6 -> Intent(this, Game6Activity::class.java)
      7 -> Intent(this, Game7Activity::class.java)
      8 -> Intent(this, Game8Activity::class.java)
      9 -> Intent(this, Game9Activity::class.java)
      10 -> Intent(this, Game10Activity::class.java)
      11 -> Intent(this, Game11Activity::class.java)
      12 -> Intent(this, Game12Activity::class.java)
      else -> throw RuntimeException("Unknown this number game")
    }
    startActivity(intent)
  }

  /**
   * Returns a value in [min, max) that differs from currentGame, retrying until one does. The
   * range must hold at least one other value; with min 1, max 2 and currentGame 1 it never
   * returns.
   */
  fun pickOtherGame(currentGame: Int, min: Int, max: Int): Int {
    // Random.nextInt excludes max, so min 1 and max 13 yield 1 to 12.
    val pickGame = Random.nextInt(min, max)
    return if (currentGame == pickGame)
      // Each retry draws again and recurses; with twelve values a draw repeats currentGame 1 time
      // in 12.
      pickOtherGame(currentGame, min, max)
    else
      pickGame
  }

  /**
   * Does nothing unless vibration is enabled in preferences. The default length is 100 ms.
   */
  @JvmOverloads
  fun vibrate(milliseconds: Long = 100) {
    with(androidApplication) {
      // The preference is read on every call, so a change applies to the next vibration.
      if (prefsHelper.vibration) {
        // The safe cast leaves vibrator null if the service is missing, and then nothing vibrates.
        val vibrator = this@BaseActivity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.let {
          when {
            // API 26 and later take a VibrationEffect. DEFAULT_AMPLITUDE leaves the strength to
            // the device.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
              vibrator.vibrate(
                VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
              )
            }
            else -> {
              // Before API 26 the plain duration call is used, and the suppression covers its
              // deprecation warning.
              @Suppress("DEPRECATION")
              vibrator.vibrate(milliseconds)
            }
          }
        }
      }
    }
  }

  fun trackScreen(screenName: String) {
    // The tracker receives this activity along with the screen name.
    with(androidApplication.firebaseAnalyticsHelper) {
      trackScreen(
        this@BaseActivity,
        screenName
      )
    }
  }

  fun trackClick(action: String) {
    // Every click is logged through trackEvent with the given action and the fixed second argument
    // click.
    with(androidApplication.firebaseAnalyticsHelper) {
      trackEvent(action, "click")
    }
  }

  fun playSound(@RawRes sound: Int) {
    // When sound is off, nothing happens and the previous player is left as it was.
    with(androidApplication) {
      // Each call releases the previous player, then creates a new one in the field.
      // MediaPlayer.create returns null on failure, hence the safe calls.
      if (prefsHelper.sound) {
        // Releasing without a stop cuts short any sound still playing.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this@BaseActivity, sound)
        mediaPlayer?.start()
      }
    }
  }
}
