/*
 * Publishes a fixed profile menu of seven entries with ids 1 to 7. Each pairs a string resource
 * with an icon, from edit profile through logout.
 */
package gateway;

import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;

import app.logout.TitleViewModel;

import java.util.List;

import ua.com.bikenow.R;
import adapters.PinEntryAdapters;

public final class ProfileItemsLiveData extends LiveData<List<? extends TitleViewModel>> {
    @Override
    protected void onActive() {
        // Runs on every activation, so the same fresh list is emitted each time an observer makes
        // it active. Nothing is published before the first activation.
        setValue(CollectionsKt.listOf(new TitleViewModel[]{new TitleViewModel(1, R.string.edit_profile, R.drawable.ic_edit_profile), new TitleViewModel(2, R.string.payment_cards, R.drawable.ic_payment_cards), new TitleViewModel(3, R.string.wallet, R.drawable.ic_wallet), new TitleViewModel(4, R.string.bonus_points, R.drawable.ic_bonus), new TitleViewModel(5, R.string.subscriptions, R.drawable.ic_subscriptions), new TitleViewModel(6, R.string.activate_coupon, R.drawable.ic_coupons), new TitleViewModel(7, R.string.logout, R.drawable.ic_logout)}));
    }
}
