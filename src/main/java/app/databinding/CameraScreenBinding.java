/*
 * Holds direct references to the views of a camera screen, plus a RideDetailsViewModel variable
 * that a subclass sets through setCamera. The views include a CameraView, a MotionLayout root and
 * several buttons and text views. Six extra fields are second names for views already held under
 * other fields, so the same widget can be reached under either name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import ui.finishride.RideDetailsViewModel;

public abstract class CameraScreenBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final CameraView cameraView;
    public final MotionLayout motionLayout;
    public final AppCompatImageButton flashButton;
    public final AppCompatImageView backIcon;
    public final ImageView previewImage;
    public final AppCompatImageView switchCameraIcon;
    public final CardView cardView;
    public final NestedScrollView scrollView;
    public final AppCompatTextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView footerText;
    /**
     * Only subclasses write this field, in their setCamera, and getCamera returns whatever was
     * last stored, or null before any set.
     */
    protected RideDetailsViewModel camera;
    // The names the finish-ride steps (app.list.ObserverCallback 2) use for the same views:
    // ivRideRoad, ivParking, ivPhotoProgress, btnTakePicture, btnCancel, btnAccept.
    public final AppCompatImageView tutorialView;
    public final AppCompatImageView picturePreview;
    public final ImageView progressView;
    public final AppCompatButton mainButton;
    public final AppCompatButton actionButton;
    public final AppCompatButton confirmButton;

    public CameraScreenBinding(Object component, View view, int viewCount, AppCompatButton primaryButton,
            AppCompatButton secondaryButton, AppCompatButton tertiaryButton, CameraView cameraView, MotionLayout root,
            AppCompatImageButton flashButton, AppCompatImageView backIcon, ImageView previewImage,
            AppCompatImageView switchCameraIcon, CardView cardView, NestedScrollView scrollView,
            RelativeLayout bottomPanel, AppCompatTextView titleText, AppCompatTextView captionText,
            AppCompatTextView descriptionText, TextView subtitleText, TextView bodyText, TextView footerText,
            TextView rideDetailsText, View previewOverlay) {
        // Of the twenty view parameters, fifteen are kept in fields. bottomPanel, captionText,
        // descriptionText, rideDetailsText and previewOverlay are accepted but not stored.
        super(component, view, viewCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.cameraView = cameraView;
        // The MotionLayout passed as root is the one kept as motionLayout.
        this.motionLayout = root;
        this.flashButton = flashButton;
        this.backIcon = backIcon;
        this.previewImage = previewImage;
        this.switchCameraIcon = switchCameraIcon;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        // From here each alias points at the same object as an earlier field; for example,
        // tutorialView and switchCameraIcon are one view. A change made through either name, such
        // as visibility or an image, shows on both, and neither name can be given a different
        // view.
        this.tutorialView = switchCameraIcon;
        this.picturePreview = backIcon;
        this.progressView = previewImage;
        this.mainButton = tertiaryButton;
        this.actionButton = secondaryButton;
        this.confirmButton = primaryButton;
    }

    public abstract void setCamera(RideDetailsViewModel camera);


    public RideDetailsViewModel getCamera() {

        return camera;

    }
}
