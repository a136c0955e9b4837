package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Switch;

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

// actionId selects the home menu entry: remove ads, random game, store, share, promo code or settings.
public final class HomeMenuAction extends v.m.c.h implements v.m.b.a<v.i> {
    /**
     * actionId picks the branch taken by invoke and must be 0 to 5. host is cast to
     * HomeActivityHandler in every branch, so any other type fails with ClassCastException when
     * invoke runs.
     */
    public HomeMenuAction(int actionId, Object host) {
        super(0);
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        v.i unit = v.i.a;
        int actionId = this.actionId;
        // Every branch first records the click and plays the select sound, then does its own work.
        switch (actionId) {
            case 0:
                ((HomeActivityHandler) this.host).this$0.trackClick("remove_ads");
                ((HomeActivityHandler) this.host).this$0.playSound(R.raw.select);
                BillingManager billingManager = ((HomeActivityHandler) this.host).this$0.getAndroidApplication().getBillingManager();
                HomeActivity activity = ((HomeActivityHandler) this.host).this$0;
                Objects.requireNonNull(billingManager);
                v.m.c.g.e(activity, "activity");
                // The product id "remove_ads" is the same string as the tracked click event above.
                billingManager.purchase("remove_ads", new PurchaseFailureCallback(null), new BillingFlowLauncher(billingManager, activity, null));
                return unit;
            case 1:
                ((HomeActivityHandler) this.host).this$0.trackClick("open_random_game");
                ((HomeActivityHandler) this.host).this$0.playSound(R.raw.select);
                ((HomeActivityHandler) this.host).this$0.startGame(0);
                return unit;
            case 2:
                ((HomeActivityHandler) this.host).this$0.trackClick("open_store");
                ((HomeActivityHandler) this.host).this$0.playSound(R.raw.select);
                Activity storeActivity = ((HomeActivityHandler) this.host).this$0;
                v.m.c.g.e(storeActivity, "$this$openOnStore");
                Intent intent;
                try {
                    Uri marketUri = Uri.parse("market://details?id=" + storeActivity.getPackageName());
                    intent = new Intent("android.intent.action.VIEW", marketUri);
                    storeActivity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // This second startActivity is outside the try, so its own
                    // ActivityNotFoundException reaches the caller.
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + storeActivity.getPackageName()));
                    storeActivity.startActivity(intent);
                }
                return unit;
            case 3:
                ((HomeActivityHandler) this.host).this$0.trackClick("share_app");
                ((HomeActivityHandler) this.host).this$0.playSound(R.raw.select);
                Activity shareActivity = ((HomeActivityHandler) this.host).this$0;
                // The shared text is the web store link built from this app's package name.
                String storeLink = "https://play.google.com/store/apps/details?id=" + ((HomeActivityHandler) this.host).this$0.getPackageName();
                v.m.c.g.e(shareActivity, "$this$shareText");
                v.m.c.g.e(storeLink, "text");
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", storeLink);
                // A null title leaves the chooser with the system's default title.
                shareActivity.startActivity(Intent.createChooser(shareIntent, null));
                return unit;
            case 4:
                ((HomeActivityHandler) this.host).this$0.trackClick("enter_promo_code");
                ((HomeActivityHandler) this.host).this$0.playSound(R.raw.select);
                HomeActivity promoActivity = ((HomeActivityHandler) this.host).this$0;
                Objects.requireNonNull(promoActivity);
                View promoView = View.inflate(promoActivity, R.layout.dialog_promo_code, null);
                s.b.c.g.a promoBuilder = new s.b.c.g.a(promoActivity);
                promoBuilder.a.m = promoView;
                s.b.c.g promoDialog = promoBuilder.a();
                v.m.c.g.d(promoDialog, "AlertDialog.Builder(this\u2026ew)\n            .create()");
                TextInputEditText promoCodeInput = (TextInputEditText) promoView.findViewById(R.id.textInputEditTextPromoCode);
                promoView.findViewById(R.id.btnDialogCancel).setOnClickListener(new DialogDismissListener(promoActivity, promoDialog));
                promoView.findViewById(R.id.btnDialogValidate).setOnClickListener(new PromoCodeClickListener(promoActivity, promoCodeInput, promoDialog));
                // The dialog is shown before the field is focused, because the keyboard can only
                // be requested for a view attached to a visible window.
                promoDialog.show();
                v.m.c.g.d(promoCodeInput, "textInputEditTextPromoCode");
                v.m.c.g.e(promoCodeInput, "$this$showKeyboard");
                promoCodeInput.requestFocus();
                Object systemService = promoCodeInput.getContext().getSystemService("input_method");
                // A missing or unexpected service becomes null, so the keyboard request is skipped
                // instead of failing the cast.
                if (!(systemService instanceof InputMethodManager)) {
                    systemService = null;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                if (inputMethodManager != null) {
                    // Flag 2 is InputMethodManager.SHOW_FORCED, which keeps the keyboard open
                    // until it is hidden explicitly.
                    inputMethodManager.showSoftInput(promoCodeInput, 2);
                }
                return unit;
            case 5:
                ((HomeActivityHandler) this.host).this$0.trackClick("settings");
                ((HomeActivityHandler) this.host).this$0.playSound(R.raw.select);
                HomeActivity settingsActivity = ((HomeActivityHandler) this.host).this$0;
                Objects.requireNonNull(settingsActivity);
                View settingsView = View.inflate(settingsActivity, R.layout.dialog_settings, null);
                s.b.c.g.a settingsBuilder = new s.b.c.g.a(settingsActivity);
                settingsBuilder.a.m = settingsView;
                s.b.c.g settingsDialog = settingsBuilder.a();
                v.m.c.g.d(settingsDialog, "AlertDialog.Builder(this\u2026ew)\n            .create()");
                Switch vibrationSwitch = (Switch) settingsView.findViewById(R.id.switchVibration);
                v.m.c.g.d(vibrationSwitch, "switchVibration");
                // Each switch is set from the stored settings before its listener is attached.
                // That way the initial setChecked does not fire SettingsSwitchListener and write
                // the value back.
                vibrationSwitch.setChecked(settingsActivity.getAndroidApplication().getSettings().isVibrationEnabled());
                // The SettingsSwitchListener indices are 0 vibration, 1 sound, 2 personalized ads
                // and 3 tracking. Keep each index paired with its switch.
                vibrationSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(0, settingsActivity));
                Switch soundSwitch = (Switch) settingsView.findViewById(R.id.switchSound);
                v.m.c.g.d(soundSwitch, "switchSound");
                soundSwitch.setChecked(settingsActivity.getAndroidApplication().getSettings().isSoundEnabled());
                soundSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(1, settingsActivity));
                Switch personalizedAdsSwitch = (Switch) settingsView.findViewById(R.id.switchPersonalizedAds);
                v.m.c.g.d(personalizedAdsSwitch, "switchPersonalizedAds");
                personalizedAdsSwitch.setChecked(settingsActivity.getAndroidApplication().getSettings().isPersonalizedAdsEnabled());
                personalizedAdsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(2, settingsActivity));
                Switch trackingSwitch = (Switch) settingsView.findViewById(R.id.switchTracking);
                v.m.c.g.d(trackingSwitch, "switchTracking");
                trackingSwitch.setChecked(settingsActivity.getAndroidApplication().getSettings().isTrackingEnabled());
                trackingSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(3, settingsActivity));
                settingsView.findViewById(R.id.btnDialogValidate).setOnClickListener(new DialogCloseListener(settingsActivity, settingsDialog));
                settingsDialog.show();
                return unit;
            default:
                // Any actionId outside 0 to 5 ends here with a NullPointerException from throw
                // null.
                throw null;
        }
    }

    public final int actionId;
    public final Object host;
}
