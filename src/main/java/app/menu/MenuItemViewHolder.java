/*
 * Holds one menu row: its PromoBinding, the click callback shared from the adapter, and the model
 * last bound to it.
 */
package app.menu;

import app.databinding.PromoBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.dialogs.ButtonClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final PromoBinding binding;
    public final Function1<MenuItemModel, Unit> clickListener;
    public static final int VIEW_TYPE = 0;
    /**
     * Set by the adapter on each bind; null until the first bind.
     */
    public MenuItemModel item;

    public MenuItemViewHolder(PromoBinding promoBinding, Function1<? super MenuItemModel, Unit> clickListener) {
        // promoBinding must be non-null, because its root view is read before any field is set.
        super(promoBinding.getRoot());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = promoBinding;
        this.clickListener = (Function1<MenuItemModel, Unit>) clickListener;
        this.binding.getRoot().setOnClickListener(new ButtonClickListener(this, 5));
    }
}
