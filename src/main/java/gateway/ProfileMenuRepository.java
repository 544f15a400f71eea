/*
 * Supplies menu data from fixed values. getItems builds the main menu entries, adding promotions
 * when asked. observeItems returns a new ProfileItemsLiveData on each call, so callers never share
 * one instance.
 */
package gateway;

import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;

import app.gateway.ItemRepository;
import app.logout.TitleViewModel;
import app.menu.MenuItemModel;

import java.util.List;

import ua.com.bikenow.R;
import adapters.PinEntryAdapters;

public final class ProfileMenuRepository implements ItemRepository {
    /**
     * The same five items in this fixed order, and the promotions entry last when isAdMob (there
     * are active promotions) is true.
     */
    @Override
    public List<MenuItemModel> getItems(boolean isAdMob) {
        // Ids do not follow display order: 1, 7, 2, 3, 5, then 9 when promotions is appended.
        List<MenuItemModel> items = CollectionsKt.listOf(new MenuItemModel[]{new MenuItemModel(1, R.string.profile, false, 4), new MenuItemModel(7, R.string.balance_fill_button, false, 4), new MenuItemModel(2, R.string.my_trips, false, 4), new MenuItemModel(3, R.string.events, false, 4), new MenuItemModel(5, R.string.support, false, 4)});
        // plus returns a new list, so the base list is never changed.
        return isAdMob ? CollectionsKt.plus(items, new MenuItemModel(9, R.string.promotions, false, 4)) : items;
    }

    @Override
    public LiveData<List<TitleViewModel>> observeItems() {
        // The double cast through raw LiveData turns the wildcard element type into
        // List<TitleViewModel>; it adds no runtime check.
        return (LiveData<List<TitleViewModel>>) (LiveData) new ProfileItemsLiveData();
    }
}
