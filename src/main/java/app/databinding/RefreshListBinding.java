/*
 * Holds the views of a pull-to-refresh list screen with a PaymentCardsViewModel reference for
 * subclasses to bind. The kept views are a content layout, header card, add button,
 * SwipeRefreshLayout, RecyclerView and empty-state layout. The constructor receives thirteen views
 * and keeps those six. The two image views, three text views, the linear layout and the header
 * container are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView headerCard;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton addButton;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    /**
     * Protected and uninitialized, so getViewModel returns null until a subclass assigns it.
     */
    protected ui.paymentcards.PaymentCardsViewModel viewModel;

public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.cardview.widget.CardView headerCard
        , androidx.appcompat.widget.AppCompatImageButton addButton
        , android.widget.ImageView imageView4
        , android.widget.ImageView imageView5
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.LinearLayout linearLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerContainer
        , android.widget.TextView headerTitle) {
    // Only the six kept views are assigned; the other seven exist only as constructor arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerCard = headerCard;
    this.addButton = addButton;
    this.swipeRefresh = swipeRefresh;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
}
    public abstract void setViewModel(@androidx.annotation.Nullable ui.paymentcards.PaymentCardsViewModel viewModel);

    public ui.paymentcards.PaymentCardsViewModel getViewModel() {
        return viewModel;
    }
}
