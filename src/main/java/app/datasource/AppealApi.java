/*
 * Declares report, rating and appeal calls as Kotlin suspend functions that return Object and
 * deliver results through the trailing Continuation. Submitting a report or a rating takes domain
 * models, not JSON request types. Only the two category lookups and getAppeals take a language.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.AppealModelJson;
import by.solrivo.data.remote.json.models.response.ReportCategoryModelJson;
import by.solrivo.domain.models.RatingModel;
import by.solrivo.domain.models.ReportModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppealApi {
    Object submitReport(String token, ReportModel reportModel, Continuation<? super AppealModelJson> continuation);

    Object submitRating(String token, long rideId, RatingModel ratingModel, Continuation<? super Unit> continuation);

    /**
     * Rating and report categories share the ReportCategoryModelJson element type.
     */
    Object getRatingCategories(String token, String language, Continuation<? super List<ReportCategoryModelJson>> continuation);

    Object getReportCategories(String token, String language, Continuation<? super List<ReportCategoryModelJson>> continuation);

    Object getAppeals(String token, String language, Continuation<? super List<AppealModelJson>> continuation);
}
