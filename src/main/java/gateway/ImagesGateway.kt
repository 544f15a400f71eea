/*
 * Uploads the image behind a Uri. The content is copied to a temporary file, sent with the stored
 * language, and the response is mapped to UploadedImage. The fixed temp name is used both for the
 * copy and for the delete, so those two calls must agree on it.
 */
package gateway

import android.net.Uri
import app.datasource.FileApi
import app.datasource.ImageUploadApi
import app.datasource.ProfileStorage
import app.gateway.UploadRepository
import by.solrivo.domain.models.UploadedImage
import java.io.File

class ImagesGateway(
   private val imagesDataSource: ImageUploadApi,
   private val fileDataSource: FileApi,
   private val sharedPreferenceDataSource: ProfileStorage
) : UploadRepository {

   override suspend fun uploadImage(uri: Uri, outputDir: File?): UploadedImage {
      val tempName = "uploadedImage.jpg"
      val lang = sharedPreferenceDataSource.getLanguage()
      // This runs before the try. If the copy throws, no delete follows. A missing language is
      // detected only after the file exists, and the finally block then removes it.
      val file = fileDataSource.copyUriToFile(tempName, uri, outputDir)
      try {
         if (lang != null) {
            // The copy is deleted once the upload finishes, whether it succeeds or fails. A
            // missing stored language throws IllegalStateException instead.
            return imagesDataSource
               .uploadImage(lang, file).let {
                  UploadedImage(
                     id = it.id,
                     name = it.name,
                     originalName = it.originalName,
                     path = it.path
                  )
               }
         } else throw IllegalStateException("SharedPreference unknown state")
      } finally {
         // Only the name is passed, not outputDir, so locating the file is left to fileDataSource.
         fileDataSource.deleteFile(tempName)
      }
   }
}
