/*
 * Serves report, appeal and rating data from the appeal API and keeps the report being composed in
 * memory. Each network method reads the stored language from profile storage, throws
 * IllegalStateException when it is missing, and sends it along. The category and appeal list calls
 * also send the device locale's language code. The draft report lives in one MutableLiveData:
 * selectReport replaces it, clearReport resets it to an empty ReportModel, and observeReport
 * exposes it read-only to observers. Raw JSON becomes domain models through two private mappers
 * that fill in defaults for nullable fields.
 */
package gateway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource.AppealApi
import app.datasource.ProfileStorage
import app.gateway.ReportRepository
import by.solrivo.data.remote.json.models.response.AppealModelJson
import by.solrivo.data.remote.json.models.response.ReportCategoryModelJson
import by.solrivo.domain.models.AppealModel
import by.solrivo.domain.models.RatingModel
import by.solrivo.domain.models.ReportCategoryModel
import by.solrivo.domain.models.ReportModel
import by.solrivo.domain.models.ReportTypeModel
import java.util.Locale

class ReportGateway(
	private val reportDataSource: AppealApi,
	private val sharedPreferenceDataSource: ProfileStorage
) : ReportRepository {

	/**
	 * Holds no value until selectReport or clearReport runs; both assign value, which LiveData
	 * only permits on the main thread.
	 */
	private val reportData = MutableLiveData<ReportModel>()

	override fun selectReport(model: ReportModel) {
		reportData.value = model
	}

	override suspend fun getCooperationCategories(): List<ReportCategoryModel> {
		val state = sharedPreferenceDataSource.getLanguage()
				?: throw IllegalStateException("SharedPreference unknown state")

		// Locale.getDefault().language gives the device language code, such as "en", and is read
		// on each call, so a locale change applies to the next request.
		return reportDataSource.getRatingCategories(state, Locale.getDefault().language)
				.map(this::toCategoryModel)
	}

	override suspend fun getReportCategories(): List<ReportCategoryModel> {
		val state = sharedPreferenceDataSource.getLanguage()
				?: throw IllegalStateException("SharedPreference unknown state")

		return reportDataSource.getReportCategories(state, Locale.getDefault().language)
				.map(this::toCategoryModel)
	}

	override suspend fun getAppeals(): List<AppealModel> {
		val state = sharedPreferenceDataSource.getLanguage()
			?: throw IllegalStateException("SharedPreference unknown state")

		return reportDataSource.getAppeals(state, Locale.getDefault().language)
				.map(this::toAppealModel)

	}

	override suspend fun createAppeal(model: ReportModel): AppealModel {
		val state = sharedPreferenceDataSource.getLanguage()
				?: throw IllegalStateException("SharedPreference unknown state")

		// The created appeal returned by the API goes through the same mapper as the entries of
		// the appeal list.
		return reportDataSource.submitReport(state, model)
				.let(this::toAppealModel)
	}

	override suspend fun rateReport(reportId: Long, model: RatingModel) {
		val state = sharedPreferenceDataSource.getLanguage()
				?: throw IllegalStateException("SharedPreference unknown state")

		// Returns whatever submitRating returns, which must be Unit to match the declared result.
		return reportDataSource.submitRating(state, reportId, model)
	}

	override fun clearReport() {
		reportData.value = ReportModel()
	}

	override fun observeReport(): LiveData<ReportModel> {
		return reportData
	}

	/**
	 * A missing first message becomes an empty string and a missing star count becomes 0, so an
	 * unrated appeal reads as zero stars.
	 */
	private fun toAppealModel(json: AppealModelJson): AppealModel {
		return AppealModel(
				categoryId = json.categoryId,
				chatId = json.chatId,
				firstMessage = json.firstMessage ?: "",
				id = json.id,
				isOpen = json.isOpen,
				messagesCount = json.messagesCount,
				starsCount = json.starsCount ?: 0,
				title = json.title,
				unread = json.unread
		)
	}

	/**
	 * A null description becomes empty and null types become an empty list, so callers never see
	 * null in either field; each type keeps only its id and name.
	 */
	private fun toCategoryModel(json: ReportCategoryModelJson): ReportCategoryModel {
		return ReportCategoryModel(
			addressRequired = json.addressRequired,
			bikeNumberRequired = json.bikeNumberRequired,
			descriptionRequired = json.descriptionRequired,
			photoRequired = json.photoRequired,
			iconUrl = json.iconUrl,
			id = json.id,
			name = json.name,
			description = json.description ?: "",
			types = json.types?.map { ReportTypeModel(it.id, it.name) } ?: arrayListOf()
		)
	}

}
