/*
 * Fetches FAQs for the device locale's language and maps each one to a FaqModel.
 */
package gateway

import app.datasource.FaqApi
import app.gateway.FaqRepository
import by.solrivo.domain.models.FaqModel
import java.util.Locale

class FaqsGateway(
   private val faqsDataSource: FaqApi
) : FaqRepository {

   override suspend fun getFaqs(): List<FaqModel> {
      // Uses the JVM default Locale rather than the stored profile language, so a code such as
      // "en" follows system settings.
      val faqlang = Locale.getDefault().language
      return faqsDataSource.getFaqs(faqlang)
         .map {
            FaqModel(
               answer = it.answer,
               id = it.id,
               imageUrl = it.imageUrl,
               question = it.question
            )
         }
   }

}
