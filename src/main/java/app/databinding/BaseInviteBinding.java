/*
 * Abstract binding for the invite screen. It keeps the close button, the main container and the
 * footer as fields, plus a public BonusesViewModel that subclasses store in setViewModel and read
 * while binding and handling taps.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.bonuses.BonusesViewModel;

public abstract class BaseInviteBinding extends ViewDataBinding {
    // views
    public final AppCompatImageButton closeButton;
    public final ConstraintLayout contentLayout;
    public final FrameLayout footerLayout;
    // variables
    public BonusesViewModel mViewModel;

    public BaseInviteBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout descriptionContainer, AppCompatImageButton closeButton
        , ImageView ivHeader, ConstraintLayout mainContainer
        , FrameLayout footerLayout, ConstraintLayout titleContainer
        , AppCompatTextView tvInviteDescription, TextView tvTitle) {
            super(bindingComponent, root, localFieldCount);
            this.closeButton = closeButton;
            // The view passed as mainContainer is exposed as contentLayout.
            this.contentLayout = mainContainer;
            this.footerLayout = footerLayout;
    }

    /**
     * getViewModel reads mViewModel directly, so an implementation must assign that field;
     * InviteBinding does this before requesting a rebind.
     */
    public abstract void setViewModel(BonusesViewModel viewModel);

    public BonusesViewModel getViewModel() {
        return mViewModel;
    }
}
