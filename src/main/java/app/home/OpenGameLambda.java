/*
 * Kotlin function object used as the open-game callback. Given a game's intent, it plays the
 * select sound on the home activity and then starts that intent.
 */
package app.home;

import android.content.Intent;

import com.mikhaellopez.presentation.scenes.home.HomeActivity;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenGameLambda extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final HomeActivity activity;

    public OpenGameLambda(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Intent it) {
        // A null intent throws NullPointerException here, before the sound plays or any activity
        // starts.
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.playSound(R.raw.select);
        this.activity.startActivity(it);
        return Unit.INSTANCE;
    }
}
