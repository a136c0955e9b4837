/*
 * Runs the turn logic of a pairs grid held in a GridAdapter. Branch 0 replaces the item at index
 * with a copy. Branch 1 handles a player turning the item at index: it toggles that item's
 * isRotate value, and when an even number of items are turned it checks every turned item for a
 * turned partner with the same image res. Unmatched items are replaced and the turn passes to the
 * other player. Matched items not yet colored get the current player's color and earn a score. The
 * adapter's items and currentPlayer are the shared state, and getPlayerScore, getSwitchPlayer and
 * getEndGame receive the outcome.
 */
package unnamed;

import app.game.image.GameItemModel;
import app.game.image.GridAdapter;
import com.mikhaellopez.presentation.model.GameImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerTurnAction extends Lambda<Unit> implements Function0<Unit> {
    public final int branch;
    public final Object gameState;
    public final int index;

    public PlayerTurnAction(int branch, int index, Object gameState) {
        super(0);
        this.branch = branch;
        this.index = index;
        this.gameState = gameState;
    }

    @Override // Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        if (i != 0) {
            if (i == 1) {
                // list is the adapter's own items list, so set replaces the entry in place and the
                // loops below see the toggled value.
                List<GameItemModel> list = ((GridAdapter) this.gameState).items;
                int clickedIndex = this.index;
                GameItemModel gameItemModel = list.get(clickedIndex);
                list.set(clickedIndex, GameItemModel.copy(gameItemModel, 0, null, !gameItemModel.isRotate, false, null, 27));
                Iterable<GameItemModel> iterable = ((GridAdapter) this.gameState).items;
                ArrayList<GameItemModel> rotatedItems = new ArrayList<>();
                // Collects the turned items only to count them. For example, turning one item in
                // an unturned grid gives 1, so nothing is evaluated, and turning a second gives 2,
                // so the pair check runs.
                for (GameItemModel item : iterable) {
                    if (item.isRotate) {
                        rotatedItems.add(item);
                    }
                }
                boolean scored = false;
                boolean switchPlayer;
                // Pairs are only evaluated once an even number of items is turned
                if (rotatedItems.size() % 2 == 0) {
                    int itemIndex = 0;
                    switchPlayer = false;
                    for (GameItemModel gameItemModel3 : ((GridAdapter) this.gameState).items) {
                        int nextIndex = itemIndex + 1;
                        // itemIndex is a manual position counter. It can only go negative after
                        // int overflow, which throwIndexOverflow reports.
                        if (itemIndex >= 0) {
                            if (gameItemModel3.isRotate) {
                                GameItemModel gameItemModel2;
                                Iterator<GameItemModel> it = ((GridAdapter) this.gameState).items.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        gameItemModel2 = null;
                                        break;
                                    }
                                    gameItemModel2 = it.next();
                                    // A partner must be turned, have a different id and show the
                                    // same image res. Comparing ids keeps an item from matching
                                    // itself.
                                    if (gameItemModel2.isRotate && gameItemModel2.id != gameItemModel3.id && gameItemModel2.gameImage.getRes() == gameItemModel3.gameImage.getRes()) {
                                        break;
                                    }
                                }
                                // No partner was found, so the item is replaced and the turn is
                                // marked to pass. For example, two turned items with different res
                                // values each find no partner, so both are replaced and
                                // switchPlayer is true.
                                if (gameItemModel2 == null) {
                                    ((GridAdapter) this.gameState).items.set(itemIndex, GameItemModel.copy(gameItemModel3, 0, null, false, true, null, 19));
                                    GridAdapter gridAdapter = (GridAdapter) this.gameState;
                                    // Passing the new item as payload for a range of one redraws
                                    // only that position.
                                    gridAdapter.notifyItemRangeChanged(itemIndex, 1, gridAdapter.items.get(itemIndex));
                                    switchPlayer = true;
                                } else if (gameItemModel3.resItemColor == null) {
                                    GridAdapter gridAdapter = (GridAdapter) this.gameState;
                                    gridAdapter.items.set(itemIndex, GameItemModel.copy(gameItemModel3, 0, null, false, false, GameImage.Companion.getPlayerColor(gridAdapter.currentPlayer), 15));
                                    GridAdapter gridAdapter3 = (GridAdapter) this.gameState;
                                    gridAdapter3.notifyItemRangeChanged(itemIndex, 1, gridAdapter3.items.get(itemIndex));
                                    scored = true;
                                }
                            }
                            itemIndex = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else {
                    switchPlayer = false;
                }
                // The score is reported at most once per call, however many items were colored. It
                // is reported before any switch, so it goes to the player who made this turn.
                if (scored) {
                    GridAdapter gridAdapter = (GridAdapter) this.gameState;
                    gridAdapter.getPlayerScore().invoke(gridAdapter.currentPlayer);
                }
                if (switchPlayer) {
                    GridAdapter gridAdapter2 = (GridAdapter) this.gameState;
                    // Players are numbered 1 and 2: 1 becomes 2, and any other value becomes 1.
                    int nextPlayer = gridAdapter2.currentPlayer == 1 ? 2 : 1;
                    gridAdapter2.currentPlayer = nextPlayer;
                    gridAdapter2.getSwitchPlayer().invoke(nextPlayer);
                }
                GameItemModel firstHidden = null;
                Iterator<GameItemModel> it2 = ((GridAdapter) this.gameState).items.iterator();
                while (it2.hasNext()) {
                    GameItemModel item = it2.next();
                    if (!item.isRotate) {
                        firstHidden = item;
                        break;
                    }
                }
                // The end callback fires when no item has isRotate false. This check runs on every
                // branch 1 call, whatever the pair outcome.
                if (firstHidden == null) {
                    ((GridAdapter) this.gameState).getEndGame().invoke();
                }
            } else {
                // Any branch other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            List<GameItemModel> list2 = ((GridAdapter) this.gameState).items;
            int position = this.index;
            // Unlike the branch 1 updates, this replacement sends no adapter notification.
            list2.set(position, GameItemModel.copy(list2.get(position), 0, null, false, false, null, 23));
        }
        return unit;
    }
}
