/*
 * No-argument Kotlin function object holding a Game12Activity; every invoke asks it to play the
 * select raw sound and returns Unit.
 */
package app.selvono.logic;

import com.mikhaellopez.presentation.scenes.game12.Game12Activity;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectSoundCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Game12Activity activity;

    public SelectSoundCallback(Game12Activity game12Activity) {
        // Arity 0 tells the Lambda base class that invoke takes no arguments.
        super(0);
        this.activity = game12Activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.playSound(R.raw.select);
        return Unit.INSTANCE;
    }
}
