/*
 * RecyclerView adapter that shows MenuItemModel rows through the PromoBinding layout. Rows are
 * created with one shared click callback. Each bind pushes the model into both the holder and its
 * binding, so the holder keeps track of the row it currently shows. The items list starts empty
 * and is read on every count and bind.
 */
package app.menu;

import app.databinding.PromoBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class MenuItemAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    /**
     * It is public and mutable, and it is read directly for the count and for each bind, so
     * replacing it needs a matching adapter notification.
     */
    public List<MenuItemModel> items;
    public final Function1<MenuItemModel, Unit> onItemClick;

    public MenuItemAdapter(Function1<? super MenuItemModel, Unit> onItemClick) {
        this.onItemClick = (Function1<MenuItemModel, Unit>) onItemClick;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MenuItemViewHolder menuItemViewHolder, int i) {
        MenuItemViewHolder holder = menuItemViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        MenuItemModel menuItemModel = this.items.get(i);
        Intrinsics.checkNotNullParameter(menuItemModel, "menuItemModel");
        // Recorded on the holder, replacing any model left from a previous bind of the recycled
        // view.
        holder.item = menuItemModel;
        holder.binding.setPromo(menuItemModel);
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous item.
        holder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflateFrom = LayoutInflater.from(parent.getContext());
        int marker = PromoBinding.DEFAULT_VALUE;
        // Touches the data binding utility class so that it is initialized.
        androidx.databinding.DataBindingComponent dataBindingDefault = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToRoot is false because RecyclerView attaches item views itself.
        PromoBinding binding = (PromoBinding) androidx.databinding.DataBindingUtil.inflate(inflateFrom, R.layout.item_menu, parent, false, dataBindingDefault);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new MenuItemViewHolder(binding, this.onItemClick);
    }
}
