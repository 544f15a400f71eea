/*
 * Turns an image at a content Uri into a JPEG file in the app cache. The bitmap is decoded, turned
 * upright from its EXIF orientation tag, compressed at quality 50 and written under the given
 * name, and then a previous file passed in is deleted. rotateByExif picks the angle and
 * rotateBitmap applies it. deleteFile removes a cache file by name. Checked exceptions from
 * decoding and writing leave copyUriToFile unwrapped through rethrow.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.datasource.FileApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImageCompressor implements FileApi {
    public final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    @Override
    public Object deleteFile(String filename, Continuation<? super Unit> continuation) {
        // The delete result is ignored, so a missing file gives the same Unit result.
        new File(context.getCacheDir(), filename).delete();
        return Unit.INSTANCE;
    }

    @Override
    public Object copyUriToFile(
            String filename,
            Uri photoUri,
            File file,
            Continuation<? super File> continuation
    ) {
        try {
            Bitmap rawImage = MediaStore.Images.Media.getBitmap(
                    context.getApplicationContext().getContentResolver(),
                    photoUri
            );
            Bitmap rotatedImage;
            // From API 24 ExifInterface can read from a stream, so the tag is read through the
            // content resolver; older versions pass the Uri string to the filename constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InputStream inputStream = null;
                try {
                    inputStream = context.getApplicationContext().getContentResolver().openInputStream(photoUri);
                } catch (Exception e) {
                    // Without a readable stream the image is kept as it is.
                }
                if (inputStream != null) {
                    try {
                        ExifInterface ei = new ExifInterface(inputStream);
                        rotatedImage = rotateByExif(ei, rawImage);
                    } finally {
                        inputStream.close();
                    }
                } else {
                    rotatedImage = rawImage;
                }
            } else {
                ExifInterface ei = new ExifInterface(photoUri.toString());
                rotatedImage = rotateByExif(ei, rawImage);
            }
            File imageFile = new File(context.getCacheDir(), filename);
            // createNewFile does nothing if the file already exists; the FileOutputStream below
            // truncates it, so an older image under the same name is overwritten.
            imageFile.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 50 on the 0–100 JPEG scale; the whole image is encoded into memory before a
            // single write to the file.
            rotatedImage.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
            // The old file is deleted only after the new one is written, so a failure above leaves
            // it in place.
            if (file != null) {
                file.delete();
            }
            return imageFile;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final Bitmap rotateByExif(ExifInterface ei, Bitmap rawImage) {
        // With ORIENTATION_UNDEFINED as the default, a missing tag falls to the default branch and
        // the bitmap is returned as it is; flipped orientations also land there.
        switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(rawImage, 90f);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(rawImage, 180f);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(rawImage, 270f);

            default:
                return rawImage;
        }
    }

    public final Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(
                source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true
        );
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
