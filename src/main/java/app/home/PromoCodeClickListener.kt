/*
 * Handles the confirm button of the promo-code dialog. It plays a click sound, then, if the typed
 * code is not empty, fetches the remote config string "remove_ads_promo" and compares it with the
 * input, ignoring case. A match turns ads off in preferences, refreshes the game list, shows a
 * success toast and logs the lowercased code to analytics. A mismatch, an empty remote value or
 * the first callback shows the error toast.
 */
package app.home

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.mikhaellopez.presentation.scenes.home.HomeActivity
import com.mikhaellopez.twoplayers.R
import java.util.Locale

class PromoCodeClickListener(
    private val activity: HomeActivity,
    private val promoCodeInput: TextInputEditText,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.playSound(R.raw.select)
        val promoCode: String = promoCodeInput.getText().toString()
        if (0 < promoCode.length) {
            activity.androidApplication.remoteConfig.getRemoteString(
                activity,
                "remove_ads_promo",
                { HomeActivity.showToast(activity, activity.getString(R.string.promo_code_error)) }
            ) { s ->
                if (0 < s.length && s.lowercase(Locale.getDefault()) == promoCode.lowercase(
                        Locale.getDefault()
                    )
                ) {
                    activity.androidApplication.prefsHelper.setRemoveAds(true)
                    activity.refreshGames()
                    HomeActivity.showToast(activity, activity.getString(R.string.promo_code_apply))
                    activity.androidApplication.firebaseAnalyticsHelper.trackEvent(
                        promoCode.lowercase(Locale.getDefault()), "promo_code_apply"
                    )
                } else {
                    HomeActivity.showToast(activity, activity.getString(R.string.promo_code_error))
                }
            }
        }
        // The dialog is dismissed on every click, including when the input is empty, so results
        // reach the user only as toasts.
        dialog.dismiss()
    }
}
