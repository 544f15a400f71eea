/*
 * Loads events and marks them seen through a remote event source, both calls keyed by the language
 * in profile storage. Each method reads the language first and throws IllegalStateException when
 * it is null, so no request is sent without it.
 */
package gateway

import app.datasource.EventApi
import app.datasource.ProfileStorage
import app.gateway.EventRepository
import app.ui.dialog.toDate
import by.solrivo.domain.models.EventModel
import by.solrivo.domain.models.EventType
import app.ui.dialog.BundleUtils

class EventsGateway(
   private val eventsDataSource: EventApi,
   private val sharedPreferenceDataSource: ProfileStorage,
) : EventRepository {

   override suspend fun getEvents(): List<EventModel> {
      val lang = sharedPreferenceDataSource.getLanguage()
         ?: throw IllegalStateException("SharedPreference unknown state")
      // The type string maps exactly: "news" becomes NEWS and "alert" becomes ALERT. Any other
      // value, including "News" or null, becomes OTHER. The !! on toDate throws if the date yields
      // null, which fails the whole list.
      return eventsDataSource.getEvents(lang).map { model ->
         EventModel(
            id = model.id, title = model.title, description = model.description, imageUrl = model.imageUrl, publishTime = model.publishTime.toDate()!!,
            link = model.link, read = model.read, type = if (model.type == "news") EventType.NEWS else
               if (model.type == "alert") EventType.ALERT else EventType.OTHER
         )
      }
   }

   /**
    * Only asks the source to mark id seen for the stored language. Nothing is removed within this
    * class.
    */
   override suspend fun deleteEvent(id: Int) {
      val lang = sharedPreferenceDataSource.getLanguage()
         ?: throw IllegalStateException("SharedPreference unknown state")
      eventsDataSource.markEventSeen(lang, id)
   }
}
