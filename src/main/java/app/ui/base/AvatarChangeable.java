package app.ui.base;

/**
 * Contract for avatar editing screens. DialogClickListener type 0 calls onCancel.
 */
public interface AvatarChangeable {
    void changeAvatar();
    void onConfirm();
    void onCancel();
}
