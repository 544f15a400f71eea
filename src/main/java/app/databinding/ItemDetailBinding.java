/*
 * Abstract binding with no views of its own that exposes a public ReportTypeModelItem through
 * getViewModel, with setViewModel left to subclasses. NONE is fixed at 0 in a static initializer.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public static final int NONE;
    public report.ReportTypeModelItem mViewModel;

    static {
        NONE = 0;
    }

public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
    super(_bindingComponent, _root, _localFieldCount);
}
    public abstract void setViewModel(@androidx.annotation.Nullable report.ReportTypeModelItem viewModel);

    public report.ReportTypeModelItem getViewModel() {
        return mViewModel;
    }
}
