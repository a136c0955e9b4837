/*
 * Launch screen that styles the window, then asks the remote config helper for the "ads_mode"
 * string before leaving. The same end action, which opens HomeActivity and finishes this screen,
 * goes to both the error handler and the AdModeSelector. When the Home screen opens therefore
 * depends on those two objects calling end.
 */
package com.mikhaellopez.presentation.scenes.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.ads.AdModeSelector;
import app.ads.AdsManager;
import app.ads.RemoteConfigManager;
import app.ads.VoidAction;
import app.home.component.BaseActivity;

import com.mikhaellopez.presentation.scenes.home.HomeActivity;
import com.mikhaellopez.twoplayers.R;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashActivity extends BaseActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SplashActivity() {
        super(R.layout.splash_activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the layout given to the
        // base class is used.
        setTheme(R.style.Base_Theme);
        // setStatusBarColor exists only from Lollipop on, and the color only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(window.getContext(), R.color.background));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        AdsManager ads = getAndroidApplication().getAdsManager();
        Function0<Unit> end = () -> {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            // Finishing removes the splash from the back stack, so back from Home does not return
            // here.
            finish();
            return Unit.INSTANCE;
        };
        RemoteConfigManager remoteConfigManager = ads.firebaseRemoteConfigHelper;
        VoidAction onError = new VoidAction(end);
        AdModeSelector result = new AdModeSelector(ads, end);
        remoteConfigManager.getRemoteString(this, "ads_mode", onError, result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed after super.onDestroy, like in HomeActivity.
        disposables.dispose();
    }
}
