/*
 * Declares file helpers in the Kotlin suspend convention. deleteFile works by path, and
 * copyUriToFile copies a content Uri into a File and resolves to a File.
 */
package app.datasource;

import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FileApi {
    Object deleteFile(String path, Continuation<? super Unit> continuation);

    Object copyUriToFile(String name, Uri uri, File file, Continuation<? super File> continuation);
}
