/*
 * Abstract base for a title bar layout tied to a PromotionDetailsViewModel. It keeps the back
 * button, an image view, the root container and the title text passed by a subclass, and leaves
 * storing the view model to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.promotions.PromotionDetailsViewModel;

public abstract class TitleBarBinding extends ViewDataBinding {

    public PromotionDetailsViewModel mViewModel;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout , AppCompatImageButton backButton , AppCompatImageView imageView16 , ConstraintLayout rootContainer , ConstraintLayout titleContainer , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageView16 = imageView16;
        this.rootContainer = rootContainer;
        this.tvTitle = tvTitle;
    }
    /**
     * getViewModel returns mViewModel as the subclass left it. It stays null until an
     * implementation stores a model there.
     */
    public abstract void setViewModel(PromotionDetailsViewModel ViewModel);

    public PromotionDetailsViewModel getViewModel() {
        return mViewModel;
    }
    public final AppCompatImageButton backButton;
    public final AppCompatImageView imageView16;
    public final ConstraintLayout rootContainer;
    public final TextView tvTitle;
}
