/*
 * Base binding for a report category item that holds no views of its own. A ReportCategoryModel
 * lives in the public category field, which a subclass's setCategory fills and getCategory
 * returns; it is null until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.ReportCategoryModel;

public abstract class ReportCategoryBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public ReportCategoryModel category;

  public ReportCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(ReportCategoryModel category);


  public ReportCategoryModel getCategory() {

      return category;

  }
}
