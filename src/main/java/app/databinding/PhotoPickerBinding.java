/*
 * Holds the views of a photo picker that has take-photo, open-gallery and delete-photo rows with
 * their icons, and declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoPickerBinding extends ViewDataBinding {

    public final LinearLayout openGalleryButton;
    public final LinearLayout takePhotoButton;
    public final AppCompatImageView deletePhotoIcon;
    public final AppCompatImageView openGalleryIcon;
    public final AppCompatImageView takePhotoIcon;

    public PhotoPickerBinding(Object component, View view, int viewCount, LinearLayout deletePhotoButton,
            LinearLayout openGalleryButton, LinearLayout takePhotoButton, AppCompatImageView deletePhotoIcon,
            AppCompatImageView openGalleryIcon, AppCompatImageView takePhotoIcon) {
        // The deletePhotoButton row is received but not stored, so only its icon can be reached
        // through this type.
        super(component, view, viewCount);
        this.openGalleryButton = openGalleryButton;
        this.takePhotoButton = takePhotoButton;
        this.deletePhotoIcon = deletePhotoIcon;
        this.openGalleryIcon = openGalleryIcon;
        this.takePhotoIcon = takePhotoIcon;
    }
}
