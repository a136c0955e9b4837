package unnamed;

import android.view.View;

import app.home.component.BaseGameActivity;
import com.mikhaellopez.twoplayers.R;

/**
 * Branch 0 plays the select sound, then goes back. Branch 1 plays it, then runs onGameStop. Any
 * other branch throws a NullPointerException.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int branch;
    public final Object target;

    public NavigationClickListener(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((BaseGameActivity) this.target).playSound(R.raw.select);
            ((BaseGameActivity) this.target).onGameStop();
            return;
        }
        ((BaseGameActivity) this.target).playSound(R.raw.select);
        ((BaseGameActivity) this.target).onBackPressed();
    }
}
