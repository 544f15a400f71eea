/*
 * Supplies chat-message rows to a list. It inflates each row from the chat item layout through
 * data binding and wraps the binding in a ChatViewHolder that gets the click listener. It also
 * builds the diff callback that compares the current items with a new list.
 */
package app.appeals.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.ChatMessageBindingBase;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class ChatAdapter extends BindingListAdapter {
	public ChatAdapter(final Function1 clickListener){
		super(clickListener);
	}
	
	/**
	 * Inflates through DataBindingUtil with the default component and passes attachToRoot through
	 * unchanged. The result is cast to ChatMessageBindingBase, so the layout must produce that
	 * binding class.
	 */
	@Override
	public ViewDataBinding inflateBinding(final LayoutInflater inflater,final ViewGroup parent,final boolean attachToRoot){
		Intrinsics.checkNotNullParameter(inflater,"inflater");
		Intrinsics.checkNotNullParameter(parent,"parent");
		final int bindingId=ChatMessageBindingBase.DEFAULT_ID;
		final androidx.databinding.DataBindingComponent component=androidx.databinding.DataBindingUtil.getDefaultComponent();
		final ChatMessageBindingBase binding=(ChatMessageBindingBase)androidx.databinding.DataBindingUtil.inflate(inflater,R.layout.item_chat_list,parent,attachToRoot,component);
		Intrinsics.checkNotNullExpressionValue(binding,"inflate(inflater, parent, attachToRoot)");
		return binding;
	}
	
	@Override
	public BindingViewHolder createViewHolder(final ViewDataBinding viewDataBinding,final Function1 clickListener){
		final ChatMessageBindingBase binding=(ChatMessageBindingBase)viewDataBinding;
		Intrinsics.checkNotNullParameter(binding,"binding");
		Intrinsics.checkNotNullParameter(clickListener,"clickListener");
		return new ChatViewHolder(binding,clickListener);
	}
	
	/**
	 * Diff kind 0 makes ChatDiffCallback treat two entries as the same item only when they are
	 * equal, comparing this.items against newItems.
	 */
	@Override
	public androidx.recyclerview.widget.DiffUtil.Callback createDiffCallback(final List newItems){
		Intrinsics.checkNotNullParameter(newItems, "newItems");
		return new ChatDiffCallback(this.items, newItems, 0);
	}
}
