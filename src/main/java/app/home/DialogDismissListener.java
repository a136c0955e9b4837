/*
 * Click handler for a dialog button: each click plays the select sound on the home activity, then
 * dismisses the dialog. Both the activity and dialog are fixed at construction.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mikhaellopez.presentation.scenes.home.HomeActivity;
import com.mikhaellopez.twoplayers.R;

public final class DialogDismissListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public DialogDismissListener(HomeActivity homeActivity, AlertDialog dialog) {
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.playSound(R.raw.select);
        this.dialog.dismiss();
    }
}
