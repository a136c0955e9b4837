/*
 * Two-argument Kotlin function object holding a Game12Activity; invoke unboxes both Integer
 * arguments, calls showResultScreen with them in the same order, then returns Unit.
 */
package app.selvono.logic;

import com.mikhaellopez.presentation.scenes.game12.Game12Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the two scores of the outcome to the activity's result screen.
 */
public final class CellPlacedCallback extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final Game12Activity activity;

    public CellPlacedCallback(Game12Activity game12Activity) {
        super(2);
        this.activity = game12Activity;
    }

    @Override
    public final Unit invoke(Integer num, Integer num2) {
        // A null argument fails here with a NullPointerException during unboxing.
        int intValue = num.intValue();
        int intValue2 = num2.intValue();
        this.activity.showResultScreen(intValue, intValue2);
        return Unit.INSTANCE;
    }
}
