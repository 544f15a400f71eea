/*
 * Keeps a promo label view and a MenuItemModel variable that subclasses set through setPromo, and
 * getPromo returns the stored model or null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuItemModel;

public abstract class PromoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatTextView label;
    /**
     * The field is public, so code can assign it directly and bypass setPromo.
     */
    public MenuItemModel promo;

    public PromoBinding(Object component, View view, int viewCount, AppCompatTextView label) {
        super(component, view, viewCount);
        this.label = label;
    }

    public abstract void setPromo(MenuItemModel promo);


    public MenuItemModel getPromo() {

        return promo;

    }
}
