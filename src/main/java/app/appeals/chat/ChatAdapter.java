package app.appeals.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.o;

import app.databinding.ChatMessageBindingBase;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import mh.l_2;

import nh.j_2;

import ua.com.bikenow.R;

public final class ChatAdapter extends BindingListAdapter {
	public ChatAdapter(final l_2 clickListener){
		super(clickListener);
	}
	
	@Override
	public ViewDataBinding inflateBinding(final LayoutInflater inflater,final ViewGroup parent,final boolean attachToRoot){
		j_2.e(inflater,"inflater");
		j_2.e(parent,"parent");
		final int bindingId=ChatMessageBindingBase.DEFAULT_ID;
		final androidx.databinding.e_2 component=androidx.databinding.g_2.a;
		final ChatMessageBindingBase binding=(ChatMessageBindingBase)ViewDataBinding.k(inflater,R.layout.item_chat_list,parent,attachToRoot,null);
		j_2.d(binding,"inflate(inflater, parent, attachToRoot)");
		return binding;
	}
	
	@Override
	public BindingViewHolder createViewHolder(final ViewDataBinding viewDataBinding,final l_2 clickListener){
		final ChatMessageBindingBase binding=(ChatMessageBindingBase)viewDataBinding;
		j_2.e(binding,"binding");
		j_2.e(clickListener,"clickListener");
		// This constructor sets kind 0, so bind treats every item as a ChatMessageModel.
		return new ChatViewHolder(binding,clickListener);
	}
	
	@Override
	public o.b_2 createDiffCallback(final List newItems){
		j_2.e(newItems, "newItems");
		// Kind 0 selects the default branch of ChatDiffCallback.b, which compares whole items
		// rather than a single field.
		return new ChatDiffCallback(this.items, newItems, 0);
	}
}
