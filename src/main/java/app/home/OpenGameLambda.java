package app.home;

import android.content.Intent;

import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenGameLambda extends Lambda implements Function1<Intent, Unit> {
    public final Game10FirstPlayerHost activity;

    public OpenGameLambda(Game10FirstPlayerHost activity) {
        // Arity 1: the lambda takes a single intent argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Intent it) {
        // A null intent throws before the sound plays. Otherwise the sound plays before the game
        // starts.
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.activity.playSound(R.raw.select);
        this.activity.activity.startActivity(it);
        return Unit.INSTANCE;
    }
}
