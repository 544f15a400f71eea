/*
 * Abstract base for bindings of one ReportCategoryModel; setModel is left to subclasses, and
 * getModel returns whatever they stored in model, which is null until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.ReportCategoryModel;

public abstract class BaseReportCategoryBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    protected ReportCategoryModel model;

    public BaseReportCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
            super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(ReportCategoryModel model);

    public ReportCategoryModel getModel() {
        return model;
    }
}
