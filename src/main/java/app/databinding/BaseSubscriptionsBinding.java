/*
 * Abstract base for the subscriptions screen. It exposes the header, back button, main container
 * and list, and holds the SubscriptionHandler that FragmentMySubscriptionsBindingImpl's click
 * callback reads when a view is tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subscriptions.SubscriptionHandler;

public abstract class BaseSubscriptionsBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout headerLayout;
    public final AppCompatImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView subscriptionsList;
    // variables
    public SubscriptionHandler mViewModel;

    public BaseSubscriptionsBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout headerLayout, AppCompatImageButton backButton
        , ImageView imageView, ConstraintLayout mainContainer
        , RecyclerView subscriptionsList, TextView textView
        , ConstraintLayout titleContainer, TextView tvTitle) {
            super(bindingComponent, root, localFieldCount);
            this.headerLayout = headerLayout;
            this.backButton = backButton;
            // mainContainer is published as contentLayout, the same name the invite base uses for
            // its main container.
            this.contentLayout = mainContainer;
            this.subscriptionsList = subscriptionsList;
    }

    /**
     * getViewModel has no source other than mViewModel, so implementations must store the handler
     * there.
     */
    public abstract void setViewModel(SubscriptionHandler viewModel);

    public SubscriptionHandler getViewModel() {
        return mViewModel;
    }
}
