/*
 * Abstract binding base for a three-option dialog layout, where each option is a LinearLayout
 * container with an AppCompatImageView icon. The fields are set once in the constructor. The
 * getters expose them under the layout's button and image names in reversed order: the first pair
 * is delete-photo and the third is take-photo.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class holding three container and icon pairs. Constructor arguments map one to one onto the
 * fields: the three containers first, then the three icons.
 */
public abstract class DialogChangeAvatarBinding extends ViewDataBinding {
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final LinearLayout thirdContainer;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;

    public DialogChangeAvatarBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon) {
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    // dialog_change_avatar names of the same views (see DialogChangeAvatarBindingImpl's constructor)
    public LinearLayout getBtnTakePhoto() {
        // For example, DialogChangeAvatarBindingImpl maps btnTakePhoto to slot 1 and passes
        // bindings[1] as thirdContainer, so this returns the take-photo button.
        return thirdContainer;
    }

    public LinearLayout getBtnOpenGallery() {
        return secondContainer;
    }

    public LinearLayout getBtnDeletePhoto() {
        // In the same way, btnDeletePhoto is slot 5, and the Impl passes bindings[5] first.
        return firstContainer;
    }

    public AppCompatImageView getIvTakePhoto() {
        return thirdIcon;
    }

    public AppCompatImageView getIvOpenGallery() {
        return secondIcon;
    }

    public AppCompatImageView getIvDeletePhoto() {
        return firstIcon;
    }
}
