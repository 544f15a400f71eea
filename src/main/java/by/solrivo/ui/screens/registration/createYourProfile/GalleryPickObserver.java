/*
 * Each event opens the system image picker over the device's external media images, and the chosen
 * image comes back through the activity's result callback.
 */
package by.solrivo.ui.screens.registration.createYourProfile;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.lifecycle.Observer;

public final class GalleryPickObserver<T> implements Observer<Void> {
    public final CreateYourProfileActivity activity;

    public GalleryPickObserver(CreateYourProfileActivity createYourProfileActivity) {
        this.activity = createYourProfileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        // ACTION_PICK on the external images URI lists images from the media store.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // only start the picker if some app can handle it
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            // 15345 is the request code the activity's result handling must match to recognise
            // this pick.
            this.activity.startActivityForResult(intent, 15345);
        }
    }
}
