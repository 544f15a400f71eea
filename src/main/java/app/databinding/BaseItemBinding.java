/*
 * Abstract base for bindings of one ReportItemModel: subclasses implement setModel and keep the
 * value in model, which getModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hints.ReportItemModel;

public abstract class BaseItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    protected ReportItemModel model;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount) {
            super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(ReportItemModel model);

    public ReportItemModel getModel() {
        return model;
    }
}
