package app.ui.base;

/**
 * Contract for avatar editing screens. DialogClickListener type 0 calls onCancel.
 */
public interface AvatarChangeable {
    void changeAvatar();
    void onConfirm();
    void onCancel();

    // ChangeAvatarDialog's three buttons: take photo = onConfirm, open gallery = onCancel,
    // delete photo = changeAvatar (as CreateYourProfileActivity implements them).
    default void onTakePhotoClick() {
        onConfirm();
    }

    default void onOpenGalleryClick() {
        onCancel();
    }

    default void onDeletePhotoClick() {
        changeAvatar();
    }
}
