/*
 * Runs one home-screen menu entry, picked by a fixed index, against a HomeActivity. Every branch
 * first records a click name with trackClick and plays the select sound, then does its own work: a
 * billing query, a game start, a store or share intent, or a dialog. The promo-code and settings
 * branches each build an AlertDialog from an inflated layout. Their button and switch listeners
 * get the activity and the dialog, so they can act on them after invoke returns.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import app.ads.BillingFlowLauncher;
import app.ads.BillingManager;
import app.ads.PurchaseFailureCallback;
import app.home.DialogCloseListener;
import app.home.DialogDismissListener;
import app.home.PromoCodeClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.mikhaellopez.presentation.scenes.home.HomeActivity;
import com.mikhaellopez.twoplayers.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// actionId selects the home menu entry: remove ads, random game, store, share, promo code or settings.
public final class HomeMenuAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * actionId picks the branch taken by invoke and must be 0 to 5. host is cast to
     * HomeActivity in every branch, so any other type fails with ClassCastException when
     * invoke runs.
     */
    public HomeMenuAction(int actionId, Object host) {
        // The argument 0 is the arity passed to Lambda, matching Function0's no-argument invoke.
        super(0);
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int actionId = this.actionId;
        switch (actionId) {
            case 0:
                ((HomeActivity) this.host).trackClick("remove_ads");
                ((HomeActivity) this.host).playSound(R.raw.select);
                // The billing manager comes from the application object, not the activity. Only
                // the BillingFlowLauncher gets the activity, and it gets the manager too.
                BillingManager billingManager = ((HomeActivity) this.host).getAndroidApplication().getBillingManager();
                HomeActivity activity = ((HomeActivity) this.host);
                Objects.requireNonNull(billingManager);
                Intrinsics.checkNotNullParameter(activity, "activity");
                billingManager.querySkuDetails("remove_ads", new PurchaseFailureCallback(null), new BillingFlowLauncher(billingManager, activity, null));
                return unit;
            case 1:
                ((HomeActivity) this.host).trackClick("open_random_game");
                ((HomeActivity) this.host).playSound(R.raw.select);
                ((HomeActivity) this.host).startGame(0);
                return unit;
            case 2:
                ((HomeActivity) this.host).trackClick("open_store");
                ((HomeActivity) this.host).playSound(R.raw.select);
                Activity storeActivity = ((HomeActivity) this.host);
                Intrinsics.checkNotNullParameter(storeActivity, "$this$openOnStore");
                Intent intent;
                try {
                    // The market: URI is tried first. If no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the catch opens the same
                    // package's web store page instead.
                    Uri marketUri = Uri.parse("market://details?id=" + storeActivity.getPackageName());
                    intent = new Intent("android.intent.action.VIEW", marketUri);
                    storeActivity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + storeActivity.getPackageName()));
                    storeActivity.startActivity(intent);
                }
                return unit;
            case 3:
                ((HomeActivity) this.host).trackClick("share_app");
                ((HomeActivity) this.host).playSound(R.raw.select);
                Activity shareActivity = ((HomeActivity) this.host);
                // The shared text is the web store link built from the running package's name, not
                // the market: form, so any receiving app can open it.
                String storeLink = "https://play.google.com/store/apps/details?id=" + ((HomeActivity) this.host).getPackageName();
                Intrinsics.checkNotNullParameter(shareActivity, "$this$shareText");
                Intrinsics.checkNotNullParameter(storeLink, "text");
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", storeLink);
                // A null title gives the chooser no custom heading. The chooser asks the user to
                // pick the target app rather than using a default.
                shareActivity.startActivity(Intent.createChooser(shareIntent, null));
                return unit;
            case 4:
                ((HomeActivity) this.host).trackClick("enter_promo_code");
                ((HomeActivity) this.host).playSound(R.raw.select);
                HomeActivity promoActivity = ((HomeActivity) this.host);
                Objects.requireNonNull(promoActivity);
                // The layout is inflated with no parent because the AlertDialog becomes its
                // container through setView.
                View promoView = View.inflate(promoActivity, R.layout.dialog_promo_code, null);
                AlertDialog.Builder promoBuilder = new AlertDialog.Builder(promoActivity);
                promoBuilder.setView(promoView);
                AlertDialog promoDialog = promoBuilder.create();
                Intrinsics.checkNotNullExpressionValue(promoDialog, "AlertDialog.Builder(this\u2026ew)\n            .create()");
                TextInputEditText promoCodeInput = (TextInputEditText) promoView.findViewById(R.id.textInputEditTextPromoCode);
                // Both listeners hold the dialog so they can close it. The validate listener also
                // gets the input field so it can read the entered code.
                promoView.findViewById(R.id.btnDialogCancel).setOnClickListener(new DialogDismissListener(promoActivity, promoDialog));
                promoView.findViewById(R.id.btnDialogValidate).setOnClickListener(new PromoCodeClickListener(promoActivity, promoCodeInput, promoDialog));
                // The dialog is shown before focus and the keyboard are requested, so the field is
                // in a visible window at that point.
                promoDialog.show();
                Intrinsics.checkNotNullExpressionValue(promoCodeInput, "textInputEditTextPromoCode");
                Intrinsics.checkNotNullParameter(promoCodeInput, "$this$showKeyboard");
                promoCodeInput.requestFocus();
                Object systemService = promoCodeInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // A service that isn't an InputMethodManager is turned into null here. The
                // keyboard step is then skipped instead of failing on the cast.
                if (!(systemService instanceof InputMethodManager)) {
                    systemService = null;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(promoCodeInput, 2);
                }
                return unit;
            case 5:
                ((HomeActivity) this.host).trackClick("settings");
                ((HomeActivity) this.host).playSound(R.raw.select);
                HomeActivity settingsActivity = ((HomeActivity) this.host);
                Objects.requireNonNull(settingsActivity);
                View settingsView = View.inflate(settingsActivity, R.layout.dialog_settings, null);
                AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(settingsActivity);
                settingsBuilder.setView(settingsView);
                AlertDialog settingsDialog = settingsBuilder.create();
                Intrinsics.checkNotNullExpressionValue(settingsDialog, "AlertDialog.Builder(this\u2026ew)\n            .create()");
                Switch vibrationSwitch = (Switch) settingsView.findViewById(R.id.switchVibration);
                Intrinsics.checkNotNullExpressionValue(vibrationSwitch, "switchVibration");
                // Each switch is set from the stored preference before its listener is attached.
                // This way setChecked does not fire the listener for the initial state.
                vibrationSwitch.setChecked(settingsActivity.getAndroidApplication().getPrefsHelper().getVibration());
                // The same listener class serves all four switches. The first argument, 0 to 3 in
                // order, tells it which one changed.
                vibrationSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(0, settingsActivity));
                Switch soundSwitch = (Switch) settingsView.findViewById(R.id.switchSound);
                Intrinsics.checkNotNullExpressionValue(soundSwitch, "switchSound");
                soundSwitch.setChecked(settingsActivity.getAndroidApplication().getPrefsHelper().getSound());
                soundSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(1, settingsActivity));
                Switch personalizedAdsSwitch = (Switch) settingsView.findViewById(R.id.switchPersonalizedAds);
                Intrinsics.checkNotNullExpressionValue(personalizedAdsSwitch, "switchPersonalizedAds");
                personalizedAdsSwitch.setChecked(settingsActivity.getAndroidApplication().getPrefsHelper().getPersonalizedAds());
                personalizedAdsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(2, settingsActivity));
                Switch trackingSwitch = (Switch) settingsView.findViewById(R.id.switchTracking);
                Intrinsics.checkNotNullExpressionValue(trackingSwitch, "switchTracking");
                trackingSwitch.setChecked(settingsActivity.getAndroidApplication().getPrefsHelper().getTracking());
                trackingSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(3, settingsActivity));
                // The validate button is the only control given a close listener here. It receives
                // the activity and the dialog.
                settingsView.findViewById(R.id.btnDialogValidate).setOnClickListener(new DialogCloseListener(settingsActivity, settingsDialog));
                settingsDialog.show();
                return unit;
            default:
                // Any actionId outside 0 to 5 ends here and raises a NullPointerException.
                throw null;
        }
    }

    public final int actionId;
    public final Object host;
}
