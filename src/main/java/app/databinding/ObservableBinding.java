/*
 * Base binding that stores a CityItem as its view model; subclasses implement setViewModel, and
 * getViewModel returns the stored item, null before any is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.subscription.CityItem;

public abstract class ObservableBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public CityItem mViewModel;

    public ObservableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CityItem cityItem);


    public CityItem getViewModel() {

        return mViewModel;

    }
}
