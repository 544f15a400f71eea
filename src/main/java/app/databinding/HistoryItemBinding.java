/*
 * Abstract binding for a history list row that exposes statusIcon. Subclasses implement
 * setHistoryItem and setViewModel, and the getters here return whatever the protected historyItem
 * and viewModel fields hold.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.screens.history.HistoryItemViewModel;
import by.solrivo.domain.models.HistoryListModel;

public abstract class HistoryItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  protected HistoryListModel historyItem;

  protected HistoryItemViewModel viewModel;
  public final AppCompatImageView statusIcon;

  public HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusIcon) {
    // _localFieldCount is passed on to ViewDataBinding, which sizes its observed-field slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
  }

  public abstract void setHistoryItem(HistoryListModel historyItem);


  public HistoryListModel getHistoryItem() {

      return historyItem;

  }

  public abstract void setViewModel(HistoryItemViewModel viewModel);


  public HistoryItemViewModel getViewModel() {

      return viewModel;

  }
}
