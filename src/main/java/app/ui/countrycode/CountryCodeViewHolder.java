/*
 * Holds one country-code row's binding, the item currently bound to it and the click callback. The
 * root view gets an ActionClickListener created with this holder and tag 6 as its click handler.
 */
package app.ui.countrycode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ActionClickListener;

import app.databinding.ImageViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by the adapter on every bind and null until the first bind.
     */
    public CountryCodeItem item;
    public final ImageViewBinding binding;
    public final Function1<CountryCodeItem, Unit> clickListener;

    public CountryCodeViewHolder(ImageViewBinding binding, Function1<? super CountryCodeItem, Unit> clickListener) {
        super(binding.getRoot());
        View root = binding.getRoot();
        this.binding = binding;
        this.clickListener = (Function1<CountryCodeItem, Unit>) (Function1) clickListener;
        root.setOnClickListener(new ActionClickListener(this, 6));
    }
}
