/*
 * Holds the view references and the chat view model slot used by the appeal chat screen's binding.
 * A concrete subclass passes in the views it found in the inflated layout and implements
 * setViewModel, while getViewModel returns whatever that setter last stored. The constructor
 * receives eleven views but keeps six of them as public fields, renaming some on the way: layout
 * becomes root and rvMessagesList becomes messagesList.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.solrivo.ui.views.StarsView;
import app.appeals.chat.ChatViewModel;

public abstract class AppealDetailBaseBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a model; the subclass reads it on each rebind
     * and at click time.
     */
    protected ChatViewModel viewModel;
    public final LinearLayout assignedSupporterLayout;
    public final AppCompatImageButton attachButton;
    public final ConstraintLayout root;
    public final RecyclerView messagesList;
    public final StarsView ratingStars;
    public final TextView titleText;

    public AppealDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView assignedSupporterAvatar
        , TextView assignedSupporterName
        , LinearLayout assignedSupporterLayout
        , AppCompatImageButton attachButton
        , LinearLayout inputLayout
        , ConstraintLayout layout
        , RecyclerView rvMessagesList
        , StarsView ratingStars
        , ConstraintLayout supportLayout
        , ConstraintLayout titleContainer
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assignedSupporterLayout = assignedSupporterLayout;
        this.attachButton = attachButton;
        this.root = layout;
        this.messagesList = rvMessagesList;
        this.ratingStars = ratingStars;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ChatViewModel ViewModel);

    public ChatViewModel getViewModel() {
        return viewModel;
    }

}
