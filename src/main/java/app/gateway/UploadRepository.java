/*
 * Uploads an image given both as a Uri and a File, yielding an UploadedImage.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface UploadRepository {

    public abstract java.lang.Object uploadImage(android.net.Uri uri, java.io.File file, Continuation<? super by.solrivo.domain.models.UploadedImage> continuation) ;
}
