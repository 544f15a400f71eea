/*
 * Base for bindings whose layout is a single FrameLayout, exposed as rootLayout, that also hold a
 * ContainerItem. getItem returns whatever mItem holds, which depends on how the subclass
 * implements setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import rent.ContainerItem;

public abstract class BaseContainerBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    public BaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = container;
    }


    public ContainerItem mItem;
    public abstract void setItem(ContainerItem Item);

    public ContainerItem getItem() {
        return mItem;
    }

}
