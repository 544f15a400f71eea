/*
 * Binds the profile menu rows. The base adapter asks this class to inflate each row's binding,
 * wrap the binding in a holder that forwards clicks, and build the diff used when the list is
 * replaced.
 */
package app.profilemenu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.TitleBindingBase;
import app.events2.EventsDiffCallback;
import app.list.CallbackAdapter;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

/**
 * The profile menu entries (item_profile_menu), each a TitleViewModel; entries are the same when
 * their ids are.
 */
public final class ProfileMenuAdapter extends BindingListAdapter {

    public ProfileMenuAdapter(Function1 clickListener) {
        super(clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_profile_menu, parent, attachToRoot);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        // The cast requires the generated binding of item_profile_menu to extend TitleBindingBase.
        // The click listener given to the constructor reaches every holder.
        return new CallbackAdapter((TitleBindingBase) binding, clickListener);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        // Compares the adapter's current items with the incoming list; the fixed 2 is passed
        // unchanged to the callback.
        return new EventsDiffCallback(items, newItems, 2);
    }
}
