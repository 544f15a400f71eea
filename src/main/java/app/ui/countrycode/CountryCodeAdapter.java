/*
 * RecyclerView adapter for country-code rows. It inflates item_country_code through data binding,
 * gives every holder the same click callback, and binds the item at each position. submitList
 * swaps in a new list and uses DiffUtil with CountryCodeDiffCallback to send only the changes.
 * Assigning items directly would notify nothing.
 */
package app.ui.countrycode;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

public final class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeViewHolder> {
    public final Function1<CountryCodeItem, Unit> onItemClick;
    public List<CountryCodeItem> items;

    @Override
    public void onBindViewHolder(CountryCodeViewHolder holder, int position) {
        CountryCodeItem item = items.get(position);
        holder.item = item;
        holder.binding.setViewModel(item);
        // Applies the binding at once, so a recycled row shows the new item before it is drawn
        // instead of a frame of old content.
        holder.binding.executePendingBindings();
    }

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ImageViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_country_code, parent, false, null);
        return new CountryCodeViewHolder(binding, onItemClick);
    }

    public CountryCodeAdapter(Function1<? super CountryCodeItem, Unit> onItemClick) {
        this.onItemClick = (Function1<CountryCodeItem, Unit>) onItemClick;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the rows with the given list (none for null) and notifies only the rows that
     * changed.
     */
    public void submitList(List<CountryCodeItem> newItems) {
        List<CountryCodeItem> list = newItems == null ? new ArrayList<>() : newItems;
        // The diff is taken against the old list before items is replaced, and dispatching after
        // the swap makes getItemCount report the new size.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new CountryCodeDiffCallback(items, list));
        items = list;
        diff.dispatchUpdatesTo(this);
    }
}
