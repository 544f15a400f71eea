/*
 * Abstract base that holds the views of a menu layout: a motion layout, a list, a logo, title
 * texts and two text buttons, plus an optional MenuViewModel. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and keeps the given views in final
 * fields. Concrete subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuViewModel;

public abstract class MotionListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageButton closeButton;

    /**
     * Holds recyclerViewContainer, the frame around the list, not buttonContainer.
     */
    public final FrameLayout container;

    public final AppCompatImageView logoImage;

    public final RecyclerView recyclerView;

    public final MotionLayout motionLayout;
    public final AppCompatTextView buttonOne;

    public final AppCompatTextView buttonTwo;

    public final AppCompatTextView footerView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * Null until something assigns it; getViewModel returns it as is.
     */
    @androidx.annotation.Nullable
    protected MenuViewModel viewModel;

    /**
     * Two arguments (buttonContainer, guideLeft) are not kept in any field; captionView is kept as
     * nameView.
     */
    public MotionListBinding(Object _bindingComponent,
            View _root, int _localFieldCount, ConstraintLayout rootLayout,
            FrameLayout buttonContainer,
            AppCompatImageButton closeButton, ImageView guideLeft,
            AppCompatImageView logoImage, MotionLayout motionLayout,
            FrameLayout recyclerViewContainer, RecyclerView recyclerView,
            AppCompatTextView titleView,
            AppCompatTextView captionView,
            AppCompatTextView footerView,
            AppCompatTextView subtitleView,
            AppCompatTextView buttonTwo,
            AppCompatTextView buttonOne) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.motionLayout = motionLayout;
        this.container = recyclerViewContainer;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.footerView = footerView;
        this.nameView = captionView;
        this.subtitleView = subtitleView;
        this.buttonTwo = buttonTwo;
        this.buttonOne = buttonOne;
    }

    /**
     * Each subclass decides how to store the model and which views to refresh.
     */
    public abstract void setViewModel(MenuViewModel viewModel);


    public MenuViewModel getViewModel() {

        return viewModel;

    }
}
