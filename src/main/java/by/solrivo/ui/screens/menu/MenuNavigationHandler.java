/*
 * Maps a tapped menu item to the screen it opens: HashUtils.ordinal turns the item's menu value
 * into a position, and each known position builds an intent and starts it from the held menu
 * activity. Positions without a case start nothing, and every branch returns Unit so Kotlin can
 * call this as a one-argument function.
 */
package by.solrivo.ui.screens.menu;

import android.app.Activity;
import android.content.Intent;

import by.solrivo.ui.screens.menu.events.EventsActivity;
import by.solrivo.ui.screens.menu.history.HistoryActivity;
import by.solrivo.ui.screens.menu.profile.ProfileActivity;
import by.solrivo.ui.screens.menu.support.SupportActivity;
import by.solrivo.ui.screens.promotions.PromotionsActivity;
import by.solrivo.ui.screens.subscriptions.SubscriptionsActivity;
import by.solrivo.ui.screens.wallet.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.menu.MenuItemModel;

import util.HashUtils;

/**
 * The arity of 1 passed to Lambda matches Function1, so Kotlin code can call this object as a
 * function taking a MenuItemModel.
 */
public final class MenuNavigationHandler extends Lambda<Unit> implements Function1<MenuItemModel, Unit> {
    public final MenuActivity activity;

    public MenuNavigationHandler(MenuActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(MenuItemModel it) {
        Activity context;
        Intent intent;
        // The switch keys on this position rather than on the menu value, so a change in what
        // ordinal returns changes which screen each item opens.
        int position = HashUtils.ordinal(it.menu);
        switch (position) {
            case 0:
                context = this.activity;
                intent = ProfileActivity.Companion.createIntent(context, ProfileActivity.Destination.DefaultDestination.INSTANCE);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                context = this.activity;
                intent = new Intent(context, HistoryActivity.class);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 2:
                context = this.activity;
                // Events opens at its list destination with -1L as the second argument; support
                // below does the same with its default destination.
                intent = EventsActivity.Companion.createIntent(context, EventsActivity.NavDestination.ListDestination.INSTANCE, -1L);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 4:
                context = this.activity;
                intent = SupportActivity.Companion.createIntent(context, SupportActivity.NavDestination.OpenDefault.INSTANCE, -1L);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 5: {
                context = this.activity;
                int requestNone = WalletActivity.REQUEST_NONE;
                // Positions 5 and 6 both open the wallet and differ only in the int code passed to
                // createIntent.
                intent = WalletActivity.createIntent(context, 13795);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 6: {
                context = this.activity;
                int requestNone = WalletActivity.REQUEST_NONE;
                intent = WalletActivity.createIntent(context, 35345);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 7: {
                Activity subscriptionsContext = this.activity;
                int unset = SubscriptionsActivity.UNSET;
                Intent subscriptionsIntent = new Intent(subscriptionsContext, SubscriptionsActivity.class);
                // Subscriptions gets its int code through the NAVIGATION extra, not a factory
                // method; the profile menu sends a different code under the same key.
                subscriptionsIntent.putExtra("NAVIGATION", 20416);
                subscriptionsContext.startActivity(subscriptionsIntent);
                return Unit.INSTANCE;
            }
            case 8:
                context = this.activity;
                intent = new Intent(context, PromotionsActivity.class);
                context.startActivity(intent);
                return Unit.INSTANCE;
            // Positions with no case, such as 3 or anything above 8, land here and leave the
            // screen unchanged.
            default:
                return Unit.INSTANCE;
        }
    }
}
