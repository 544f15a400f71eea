/*
 * Abstract base for a binding whose root is a FrameLayout and whose one variable is a
 * SettingsItem; subclasses implement setItem, and getItem returns whatever was stored in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import parcel.states.SettingsItem;

public abstract class BaseFrameBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  protected BaseFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout rootContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootContainer;
  }

    public SettingsItem mItem;
  public abstract void setItem(@Nullable SettingsItem item);

  public SettingsItem getItem() {
      return mItem;
  }
}
