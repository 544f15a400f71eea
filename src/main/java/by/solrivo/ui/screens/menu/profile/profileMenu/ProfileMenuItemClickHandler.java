/*
 * Handles taps in the profile menu: HashUtils.ordinal turns the item's id into a position, and
 * each position either navigates inside the fragment's navigation graph, starts a separate
 * activity, or shows the logout dialog. Positions without a case start nothing, and every branch
 * returns Unit.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import by.solrivo.ui.screens.coupons.CouponActivity;
import by.solrivo.ui.screens.subscriptions.SubscriptionsActivity;
import by.solrivo.ui.screens.wallet.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.logout.LogoutDialogFragment;
import app.logout.TitleViewModel;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

import util.HashUtils;

public final class ProfileMenuItemClickHandler extends Lambda<Unit> implements Function1<TitleViewModel, Unit> {
    public final ProfileMenuFragment fragment;

    public ProfileMenuItemClickHandler(ProfileMenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(TitleViewModel it) {
        int position = HashUtils.ordinal(it.id);
        switch (position) {
            case 0:
                // Destinations inside the graph are reached by id with an empty Bundle and no
                // navigation options.
                SubscriptionMapper.findNavController(this.fragment).navigate(R.id.openEditProfile, new Bundle(), null);
                return Unit.INSTANCE;
            case 1:
                SubscriptionMapper.findNavController(this.fragment).navigate(R.id.openPaymentCards, new Bundle(), null);
                return Unit.INSTANCE;
            case 2: {
                Fragment menuFragment = this.fragment;
                // requireContext throws if the fragment is not attached, unlike the null check on
                // getActivity in the back observers.
                Context context = menuFragment.requireContext();
                int requestNone = WalletActivity.REQUEST_NONE;
                // This is the same wallet code the main menu uses for its position 5.
                menuFragment.startActivity(WalletActivity.createIntent(context, 13795));
                return Unit.INSTANCE;
            }
            case 3:
                SubscriptionMapper.findNavController(this.fragment).navigate(R.id.openBonusesFragment, new Bundle(), null);
                return Unit.INSTANCE;
            case 4: {
                Fragment menuFragment = this.fragment;
                Context context = menuFragment.requireContext();
                int unset = SubscriptionsActivity.UNSET;
                Intent intent = new Intent(context, SubscriptionsActivity.class);
                // The main menu uses the same NAVIGATION key for subscriptions but with a
                // different code.
                intent.putExtra("NAVIGATION", 2312);
                menuFragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 5: {
                Fragment menuFragment = this.fragment;
                Context context = menuFragment.requireContext();
                menuFragment.startActivity(new Intent(context, CouponActivity.class));
                return Unit.INSTANCE;
            }
            case 6:
                // The dialog is shown through the parent fragment manager under the tag javaClass,
                // not through this fragment's child manager.
                new LogoutDialogFragment().show(this.fragment.getParentFragmentManager(), "javaClass");
                return Unit.INSTANCE;
            // Any other position, including 7 and above, does nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
