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
     * isAdMob is not read, so every caller gets the same five items in this fixed order.
     */
    @Override
    public List<MenuItemModel> getItems(boolean isAdMob) {
        return CollectionsKt.listOf(new MenuItemModel[]{new MenuItemModel(1, R.string.profile, false, 4), new MenuItemModel(7, R.string.balance_fill_button, false, 4), new MenuItemModel(2, R.string.my_trips, false, 4), new MenuItemModel(3, R.string.events, false, 4), new MenuItemModel(5, R.string.support, false, 4)});
    }

    @Override
    public LiveData<List<TitleViewModel>> observeItems() {
        // The double cast goes through raw LiveData because List<? extends TitleViewModel> does
        // not convert to List<TitleViewModel> directly.
        return (LiveData<List<TitleViewModel>>) (LiveData) new ProfileItemsLiveData();
    }
}
