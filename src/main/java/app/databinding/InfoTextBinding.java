/*
 * Holds one AppCompatTextView and the InfoItem bound to it; a concrete subclass implements
 * setItem, and getItem returns the stored mItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import info.InfoItem;

public abstract class InfoTextBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;

    public final AppCompatTextView textView;
    public InfoItem mItem;

    public InfoTextBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.textView = appCompatTextView;
    }

    public abstract void setItem(InfoItem infoItem);


    public InfoItem getItem() {

        return mItem;

    }
}
