/*
 * A RecyclerView adapter that keeps its own item list and data-binding view holders. Subclasses
 * supply the binding inflater, the holder factory and a DiffUtil callback, and every holder gets
 * the same click callback. A new list is diffed against the current one so only changed rows are
 * notified.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BindingListAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<BindingViewHolder<T, V>> {

    public final Function1<T, Unit> onItemClick;

    public List<T> items;

    @SuppressWarnings("unchecked")
    public BindingListAdapter(Function1<? super T, Unit> onItemClick) {
        this.onItemClick = (Function1<T, Unit>) onItemClick;
        items = new ArrayList<>();
    }

    public abstract V inflateBinding(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    );

    public abstract BindingViewHolder<T, V> createViewHolder(
            V binding, Function1<? super T, Unit> onItemClick
    );

    public abstract DiffUtil.Callback createDiffCallback(List<? extends T> items);

    @Override
    public BindingViewHolder<T, V> onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the item view itself.
        V binding = inflateBinding(inflater, parent, false);
        return createViewHolder(binding, onItemClick);
    }

    @Override
    public void onBindViewHolder(
            BindingViewHolder<T, V> holder,
            int position
    ) {
        T item = items.get(position);
        // The item is stored before bind so the holder's click listener reports the row that is
        // currently shown.
        holder.item = item;
        holder.bind(item);
        // Applies binding changes now instead of on the next frame, so the row is measured with
        // its new data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void submitItems(List<? extends T> items) {
        // The callback is built while this.items still holds the old list, so the diff must be
        // computed before the list is replaced; dispatching afterwards lets the adapter read the
        // new items.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(createDiffCallback(items));
        this.items.clear();
        this.items.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    // The name the list observers (app.list.ObserverCallback) call.
    public final void updateItems(List<? extends T> items) {
        submitItems(items);
    }
}
