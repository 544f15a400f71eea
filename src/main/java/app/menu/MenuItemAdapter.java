package app.menu;

import app.databinding.PromoBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bh.Unit;

import java.util.ArrayList;
import java.util.List;

import mh.Function1;

import nh.Intrinsics;

import ua.com.bikenow.R;

/**
 * Starts with an empty list, so getItemCount is 0 until items is replaced. The field is public,
 * and nothing here copies what is assigned to it.
 */
public final class MenuItemAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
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
        // The position must lie within items. holder.item is reassigned on every bind because
        // holders are recycled across positions.
        MenuItemViewHolder holder = menuItemViewHolder;
        Intrinsics.e(holder, "holder");
        MenuItemModel menuItemModel = this.items.get(i);
        Intrinsics.e(menuItemModel, "menuItemModel");
        holder.item = menuItemModel;
        holder.binding.setPromo(menuItemModel);
        holder.binding.i();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        LayoutInflater inflateFrom = LayoutInflater.from(parent.getContext());
        int marker = PromoBinding.INIT_MARKER;
        // Touches the data binding utility class so that it is initialized.
        androidx.databinding.e_2 dataBindingDefault = androidx.databinding.g_2.a;
        PromoBinding binding = (PromoBinding) ViewDataBinding.k(inflateFrom, R.layout.item_menu, parent, false, null);
        Intrinsics.d(binding, "inflate(inflater, parent, false)");
        return new MenuItemViewHolder(binding, this.onItemClick);
    }
}
