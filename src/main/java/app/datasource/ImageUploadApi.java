/*
 * Declares one suspend-style upload that sends a File with a token and resolves to an
 * UploadedImageJson.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.UploadedImageJson;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface ImageUploadApi {
    Object uploadImage(String token, File file, Continuation<? super UploadedImageJson> continuation);
}
