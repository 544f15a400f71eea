/*
 * Holds the data binding for one row and reports clicks on its root view with the item last bound;
 * subclasses fill the views in bind.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingViewHolder<T, V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T item;
    public final V binding;
    public final Function1<T, Unit> onClick;

    @SuppressWarnings("unchecked")
    public BindingViewHolder(
            V binding,
            Function1<? super T, Unit> onClick
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = (Function1<T, Unit>) onClick;
        // The listener reads the item at click time, so after a rebind a click reports the new
        // item.
        binding.getRoot().setOnClickListener(view -> this.onClick.invoke(getItem()));
    }

    public final T getItem() {
        T item = this.item;
        if (item == null) {
            // A click before any item was set throws Kotlin's uninitialized-property exception
            // naming item.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item;
    }

    public abstract void bind(T item);
}
