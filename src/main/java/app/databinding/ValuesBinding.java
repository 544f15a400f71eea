/*
 * Abstract binding with no views of its own. It declares five variables, each with an abstract
 * setter for subclasses and a getter that returns a backing field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ValuesBinding extends ViewDataBinding {

    public ValuesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * getAmount reads priceValue, getPageCount reads countValue, getEnabled reads enabledFlag and
     * getTitle reads titleValue. Each setter's implementation must write that field for its getter
     * to see the value.
     */
    public abstract void setAmount(Integer Amount);

    public Integer getAmount() {
        return priceValue;
    }
    public abstract void setSubtitle(String Subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }
    public abstract void setPageCount(Integer PageCount);

    public Integer getPageCount() {
        return countValue;
    }
    public abstract void setEnabled(Boolean Enabled);

    public Boolean getEnabled() {
        return enabledFlag;
    }

    protected String titleValue;
    public abstract void setTitle(String Title);

    public String getTitle() {
        return titleValue;
    }
    protected Integer priceValue;
    public String mSubtitle;
    protected Integer countValue;
    protected Boolean enabledFlag;
}
