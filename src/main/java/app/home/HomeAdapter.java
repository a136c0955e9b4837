/*
 * Binds the home screen's list rows, which come in three kinds: game tiles, a random-game button
 * and a promo row of actions. The activity supplies one callback per action at construction.
 * Binding copies these callbacks into click listeners, so a click reaches the activity through the
 * listener rather than through the adapter. Game rows read their Game from items, shifted by one
 * when hasHeader is set. The showAds flag is read only when the promo row is bound, so a change to
 * it shows only after that row is rebound.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GameListAdapter;

import com.mikhaellopez.presentation.model.Game;
import com.mikhaellopez.twoplayers.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionClickListener;

public final class HomeAdapter extends GameListAdapter<Game> {

    /**
     * The holder types carry no fields. onBindViewHolder tells the row kinds apart only by which
     * subclass it receives, and it looks each child view up by id on every bind.
     */
    public abstract static class HomeViewHolder extends RecyclerView.ViewHolder {
        public HomeViewHolder(View view, DefaultConstructorMarker marker) { super(view); }

        public static final class GameViewHolder extends HomeViewHolder {
            public GameViewHolder(View view) { super(view, null); }
        }
        public static final class RandomViewHolder extends HomeViewHolder {
            public RandomViewHolder(View view) { super(view, null); }
        }
        public static final class PromoViewHolder extends HomeViewHolder {
            public PromoViewHolder(View view) { super(view, null); }
        }
    }

    // clicks
    public final Function1<Intent, Unit> openGame;
    /**
     * These are the callbacks for the promo row's five buttons, one each. They are stored once and
     * passed into every listener created on bind.
     */
    public final Function0<Unit> removeAds;
    public final Function0<Unit> randomGame;
    public final Function0<Unit> rateApp;
    public final Function0<Unit> shareApp;
    public final Function0<Unit> enterPromoCode;
    public final Function0<Unit> settings;

    // Ads
    public boolean showAds;

    /**
     * The open-game callback is cast from its wildcard type so that it can be stored and later
     * called with an Intent.
     */
    public HomeAdapter(
            Function1<? super Intent, Unit> openGame,
            Function0<Unit> removeAds,
            Function0<Unit> randomGame,
            Function0<Unit> rateApp,
            Function0<Unit> shareApp,
            Function0<Unit> enterPromoCode,
            Function0<Unit> settings
    ) {
        super(true, true);
        this.openGame = (Function1<Intent, Unit>) openGame;
        this.removeAds = removeAds;
        this.randomGame = randomGame;
        this.rateApp = rateApp;
        this.shareApp = shareApp;
        this.enterPromoCode = enterPromoCode;
        this.settings = settings;
    }

    /**
     * Dispatches on the holder's runtime class. A holder of any other class is left untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof HomeViewHolder.GameViewHolder) {
            HomeViewHolder.GameViewHolder gameViewHolder = (HomeViewHolder.GameViewHolder) holder;
            // When hasHeader is set, the adapter position is one past the item index. For example,
            // position 3 reads items.get(2).
            int gamePosition = hasHeader ? position - 1 : position;
            Game item = (Game) items.get(gamePosition);
            Function1<Intent, Unit> openGame = this.openGame;
            // These checks throw NullPointerException if the game or the open-game callback is
            // null, before any view is changed.
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(openGame, "openGame");
            View itemView = gameViewHolder.itemView;
            // All four effect layers are hidden first, because a recycled row may still show the
            // layer chosen for its previous position.
            FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.layoutEffect1);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "layoutEffect1");
            frameLayout.setVisibility(View.GONE);
            FrameLayout frameLayout2 = (FrameLayout) itemView.findViewById(R.id.layoutEffect2);
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "layoutEffect2");
            frameLayout2.setVisibility(View.GONE);
            FrameLayout frameLayout3 = (FrameLayout) itemView.findViewById(R.id.layoutEffect3);
            Intrinsics.checkNotNullExpressionValue(frameLayout3, "layoutEffect3");
            frameLayout3.setVisibility(View.GONE);
            FrameLayout frameLayout4 = (FrameLayout) itemView.findViewById(R.id.layoutEffect4);
            Intrinsics.checkNotNullExpressionValue(frameLayout4, "layoutEffect4");
            frameLayout4.setVisibility(View.GONE);
            // Exactly one layer is then shown, chosen by getAdapterPosition rather than the
            // position argument. Positions 2, 5 or 9 select layoutEffect2. Positions 3, 8 or 11
            // select layoutEffect3. Positions 1, 6 or 12 select layoutEffect4. Any other position,
            // such as 4, 7 or 13, falls back to layoutEffect1.
            FrameLayout it = (FrameLayout) (gameViewHolder.getAdapterPosition() != 2 && gameViewHolder.getAdapterPosition() != 5 && gameViewHolder.getAdapterPosition() != 9
                    ? (gameViewHolder.getAdapterPosition() != 3 && gameViewHolder.getAdapterPosition() != 8 && gameViewHolder.getAdapterPosition() != 11
                    ? (gameViewHolder.getAdapterPosition() != 1 && gameViewHolder.getAdapterPosition() != 6 && gameViewHolder.getAdapterPosition() != 12
                    ? itemView.findViewById(R.id.layoutEffect1)
                    : itemView.findViewById(R.id.layoutEffect4))
                    : itemView.findViewById(R.id.layoutEffect3))
                    : itemView.findViewById(R.id.layoutEffect2));
            // The label is used only as exception text. The check fails only if the chosen layer
            // id is absent from the row layout.
            Intrinsics.checkNotNullExpressionValue(it, "when (adapterPosition) {…Effect1\n                }");
            it.setVisibility(View.VISIBLE);

            ((CardView) itemView.findViewById(R.id.btnGame)).setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), item.getColor()));
            // The name is resolved once and written to both the back and front labels, and the
            // icon is loaded for both images, so both faces of the tile show the same game. A new
            // GameClickListener replaces the card's listener on every bind, so a recycled tile
            // opens the game now bound to it.
            String string = itemView.getContext().getString(item.getResName());
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(item.resName)");

            TextView textGameNameBack = (TextView) itemView.findViewById(R.id.textGameNameBack);
            Intrinsics.checkNotNullExpressionValue(textGameNameBack, "textGameNameBack");
            textGameNameBack.setText(string);

            TextView textGameNameFront = (TextView) itemView.findViewById(R.id.textGameNameFront);
            Intrinsics.checkNotNullExpressionValue(textGameNameFront, "textGameNameFront");
            textGameNameFront.setText(string);

            ((ImageView) itemView.findViewById(R.id.imageGameBack)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), item.getResIcon()));
            ((ImageView) itemView.findViewById(R.id.imageGameFront)).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), item.getResIcon()));

            ((CardView) itemView.findViewById(R.id.btnGame)).setOnClickListener(new GameClickListener(gameViewHolder, item, openGame));

        } else if (holder instanceof HomeViewHolder.RandomViewHolder) {
            // The random row only wires its card to the randomGame callback and binds no other
            // state.
            HomeViewHolder.RandomViewHolder randomViewHolder = (HomeViewHolder.RandomViewHolder) holder;
            Function0<Unit> randomGame = this.randomGame;
            Intrinsics.checkNotNullParameter(randomGame, "randomGame");
            ((CardView) randomViewHolder.itemView.findViewById(R.id.btnRandom)).setOnClickListener(new RandomClickListener(randomGame));
        } else if (holder instanceof HomeViewHolder.PromoViewHolder) {
            // Each of the five promo buttons gets an ActionClickListener with its own index, from
            // 0 on btnRemoveAds to 4 on btnSettings. Each listener also receives every callback
            // and the current showAds value.
            HomeViewHolder.PromoViewHolder promoViewHolder = (HomeViewHolder.PromoViewHolder) holder;
            // showAds is copied by value here. Listeners made in this bind keep this value even if
            // the field changes later, and only a rebind refreshes them and the ads card.
            boolean showAds = this.showAds;
            Function0<Unit> removeAds = this.removeAds;
            Function0<Unit> rateApp = this.rateApp;
            Function0<Unit> shareApp = this.shareApp;
            Function0<Unit> enterPromoCode = this.enterPromoCode;
            Function0<Unit> settings = this.settings;
            Intrinsics.checkNotNullParameter(removeAds, "removeAds");
            Intrinsics.checkNotNullParameter(rateApp, "rateApp");
            Intrinsics.checkNotNullParameter(shareApp, "shareApp");
            Intrinsics.checkNotNullParameter(enterPromoCode, "enterPromoCode");
            Intrinsics.checkNotNullParameter(settings, "settings");
            View itemView = promoViewHolder.itemView;

            CardView cardView = (CardView) itemView.findViewById(R.id.layoutAds);
            Intrinsics.checkNotNullExpressionValue(cardView, "layoutAds");
            // The ads card uses GONE rather than INVISIBLE when ads are off, so it takes no space
            // in the row.
            cardView.setVisibility(showAds ? View.VISIBLE : View.GONE);

            ((FrameLayout) itemView.findViewById(R.id.btnRemoveAds)).setOnClickListener(new ActionClickListener(0, removeAds, rateApp, shareApp, enterPromoCode, settings, showAds));
            ((CardView) itemView.findViewById(R.id.btnStore)).setOnClickListener(new ActionClickListener(1, removeAds, rateApp, shareApp, enterPromoCode, settings, showAds));
            ((CardView) itemView.findViewById(R.id.btnShare)).setOnClickListener(new ActionClickListener(2, removeAds, rateApp, shareApp, enterPromoCode, settings, showAds));
            ((FrameLayout) itemView.findViewById(R.id.btnPromoCode)).setOnClickListener(new ActionClickListener(3, removeAds, rateApp, shareApp, enterPromoCode, settings, showAds));
            ((CardView) itemView.findViewById(R.id.btnSettings)).setOnClickListener(new ActionClickListener(4, removeAds, rateApp, shareApp, enterPromoCode, settings, showAds));
        }
    }
}
