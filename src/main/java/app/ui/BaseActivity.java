/*
 * Base for the app's activities. On creation it gets the Firebase Analytics instance and makes the
 * status bar transparent, with dark icons drawn over the layout. It offers a permission check that
 * requests a missing permission, a lazily made loading dialog shown or dismissed according to its
 * added state, an error dialog, reveal-animation parameters centred on a view, and a
 * settings-permission dialog shown once the activity is started.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialogs.ErrorDialogFragment;
import app.permissions.RuntimePermissionDeniable;
import app.progressdialog.ProgressDialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import ua.com.bikenow.R;

public abstract class BaseActivity extends AppCompatActivity implements
        RuntimePermissionDeniable {

    public final Lazy<ProgressDialogFragment> loadingDialog;

    public BaseActivity() {
        new LinkedHashMap<>();
        // The dialog fragment is created on the first getLoadingDialog call and then reused, so
        // show and dismiss act on one instance.
        loadingDialog = LazyKt.lazy(LoadingDialogFactory.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);

        setupTransparentStatusBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts one fixed entry in the state bundle before super saves the rest, so the saved
        // bundle is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public void setupTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LIGHT_STATUS_BAR draws
        // its icons dark; DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
        // effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final boolean ensurePermission(
            String permission,
            int requestCode
    ) {
        // Returns true only when the permission is already granted; otherwise the request is
        // started and false is returned, and the answer arrives later in
        // onRequestPermissionsResult with requestCode.
        if (ContextCompat.checkSelfPermission(
                this,
                permission
        ) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission},
                        requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission},
                        requestCode);
            }
            return false;
        }
        return true;
    }

    // The form the screens call (MapActivity).
    public final boolean checkPermissionsResult(String permission, int requestCode) {
        return ensurePermission(permission, requestCode);
    }

    @Override
    public void openAppSettings(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: Uri opens this app's own details page in system settings; the result comes
        // back to onActivityResult with requestCode.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, requestCode);
    }

    public final ProgressDialogFragment getLoadingDialog() {
        return loadingDialog.getValue();
    }

    public final void showLoadingDialog() {
        // isAdded, not isVisible: a second Loading before the first show has run would add the
        // same fragment twice.
        if (!getLoadingDialog().isAdded()) {
            getLoadingDialog().show(getSupportFragmentManager(), ProgressDialogFragment.class.getCanonicalName());
        }
    }

    public final void dismissLoadingDialog() {
        // dismissAllowingStateLoss lets this run after the state has been saved without throwing.
        if (getLoadingDialog().isAdded()) {
            getLoadingDialog().dismissAllowingStateLoss();
        }
    }

    public void showError(String message) {
        String title = getString(R.string.error);
        // Each call adds a new error dialog under the same tag; an earlier one is not replaced.
        ErrorDialogFragment.newInstance(title, message)
                .show(getSupportFragmentManager(), ErrorDialogFragment.class.getCanonicalName());
    }

    public final RevealAnimationParams getRevealAnimationParams(View view) {
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(this, view, "transition");
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Bundle bundle = options.toBundle();
        // The reveal point is the view's centre in screen coordinates; a 200×100 view at (40, 300)
        // gives (140, 350).
        int revealX = location[0] + view.getWidth() / 2;
        int revealY = location[1] + view.getHeight() / 2;
        return new RevealAnimationParams(bundle, revealX, revealY);
    }

    public final void openGoToSettingPermissionDialog(int requestCode) {
        // launchWhenStarted delays showing the dialog until the lifecycle is at least STARTED, so
        // the fragment transaction does not run while the activity is stopped.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(
                new OpenGoToSettingsDialogContinuation(requestCode, this, null));
    }

    // The form the screens call (FinishRideActivity, SelectLocationActivity).
    public final void openGoToSettingsDialog(int requestCode) {
        openGoToSettingPermissionDialog(requestCode);
    }
}
