/*
 * Activity-result contract that opens the system picker for images in external media storage and
 * yields the chosen content Uri.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class PickImageContract extends ActivityResultContract<Unit, Uri> {
    @Override
    public Intent createIntent(Context context, Unit input) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // Cancelling, any other non-OK result code, or a missing result intent all map to null.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
