package app.permissions;

/**
 * A screen that can send the user to this app's system settings after a runtime permission was
 * denied; the settings screen's return arrives with requestCode.
 */
public interface RuntimePermissionDeniable {
    void openAppSettings(int requestCode);
}
