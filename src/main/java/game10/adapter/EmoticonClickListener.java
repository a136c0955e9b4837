/*
 * Handles a tap on one face cell using values captured when the cell was bound. It reports to the
 * callback whether the face was sad. For a sad face it also fills the card with the player's color
 * and turns the icon white, while a happy face gets no visual change.
 */
package game10.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.mikhaellopez.presentation.model.GameImage;
import com.mikhaellopez.twoplayers.R;

import kotlin.jvm.functions.Function1;

public final class EmoticonClickListener implements View.OnClickListener {
    public final EmoticonItem item;
    public final Function1 selectListener;
    public final int playerIndex;
    public final View itemView;
    /**
     * Bind-time snapshot, so a later reveal takes effect only after the adapter rebinds the cell.
     */
    public final boolean revealed;

    public EmoticonClickListener(View view, boolean z, EmoticonItem emoticonItem, Function1 function1, int i) {
        this.itemView = view;
        this.revealed = z;
        this.item = emoticonItem;
        this.selectListener = function1;
        this.playerIndex = i;
    }

    @Override
    public final void onClick(View view) {
        // Taps count only while the icons are revealed; the listener then gets true for a sad item
        // and false for a happy one.
        if (!this.revealed) {
            return;
        }
        // Nothing here disables the listener, so tapping the same sad cell again reports true
        // again.
        this.selectListener.invoke(Boolean.valueOf(this.item.isSad));
        if (this.item.isSad) {
            CardView cardView = (CardView) this.itemView.findViewById(R.id.layoutItem);
            Context context = this.itemView.getContext();
            // getPlayerColor maps the index to a color resource, which ContextCompat.getColor
            // resolves to an ARGB value.
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, GameImage.Companion.getPlayerColor(this.playerIndex)));
            ImageView imageView = (ImageView) this.itemView.findViewById(R.id.image);
            Context context2 = this.itemView.getContext();
            imageView.setColorFilter(ContextCompat.getColor(context2, R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }
}
