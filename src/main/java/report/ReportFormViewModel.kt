/*
 * Holds the state of a report form for one chosen category: the stored report draft, the fields
 * the category requires, uploaded photos and the form's click events. Each edit copies the current
 * storedReport value and sends the copy back through the report sender, so edits build on whatever
 * draft the observer last delivered. addImage uploads a photo and records both its id and its
 * path. sendComplaint validates the draft, submits it as an appeal and reports progress through a
 * view model supplied by the caller.
 */
package report

import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.exception.AddressMissedException
import app.exception.BikeNumberMissedException
import app.exception.CategoryNotFoundException
import app.exception.DescriptionMissedException
import app.exception.ImageMissedException
import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import app.livedata.SingleLiveEvent
import by.solrivo.domain.models.ReportCategoryModel
import by.solrivo.domain.models.ReportModel
import app.mapping.AppealSubmitter
import app.mapping.ImageUseCase
import app.mapping.ReportObserver
import app.mapping.ReportSender
import app.mapping.VehicleStatusObserver
import java.io.File
import parcel.states.Notice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReportFormViewModel(

    @JvmField val selectedCategory: ReportCategoryModel,

    getStoredReport: ReportObserver,

    val updateStoredReport: ReportSender,

    getScannedVehicle: VehicleStatusObserver,

    private val uploadImage: ImageUseCase,

    private val postComplaint: AppealSubmitter

) : BaseViewModel() {

    /**
     * Each private event is exposed read-only by the matching getter below; addImage fires
     * mutableVehicle after a successful upload.
     */
    private val mutableTypes = SingleLiveEvent<Any?>()

    private val mutableView = SingleLiveEvent<View>()

    private val mutableValidation = SingleLiveEvent<Any?>()

    private val mutableProgress = SingleLiveEvent<Any?>()

    private val mutableImage = SingleLiveEvent<Any?>()

    private val mutableImages = SingleLiveEvent<Any?>()

    private val mutableVehicle = SingleLiveEvent<Any?>()

    private val mutableComplaint = SingleLiveEvent<Any?>()

    val types: LiveData<Any?> get() = mutableTypes

    val view: LiveData<View> get() = mutableView

    val validation: LiveData<Any?> get() = mutableValidation

    val progress: LiveData<Any?> get() = mutableProgress

    val upload: LiveData<Any?> get() = mutableImage

    val images: LiveData<Any?> get() = mutableImages

    val vehicle: LiveData<Any?> get() = mutableVehicle

    val complaint: LiveData<Any?> get() = mutableComplaint

    /**
     * A single-shot event exposed both read-only as typesList and writable as typesListMutable;
     * init posts the category's types to it.
     */
    private val _types: MutableLiveData<List<ReportTypeModelItem>> = SingleLiveEvent()

    val typesList: LiveData<List<ReportTypeModelItem>> get() = _types
    val typesListMutable: MutableLiveData<List<ReportTypeModelItem>> get() = _types

    /**
     * These three flags are fixed for the category: each maps a one-off LiveData holding the
     * category to its required flag, so they never change after construction.
     */
    @JvmField
    val numberInvalid: LiveData<Boolean> = MutableLiveData(selectedCategory).map { it.bikeNumberRequired }

    @JvmField
    val addressInvalid: LiveData<Boolean> = MutableLiveData(selectedCategory).map { it.addressRequired }

    @JvmField
    val photoInvalid: LiveData<Boolean> = MutableLiveData(selectedCategory).map { it.photoRequired }

    @JvmField
    val storedReport: LiveData<ReportModel?> = getStoredReport.getReport().distinctUntilChanged()

    val scannedVehicle: LiveData<Notice> = getScannedVehicle.getVehicleStatus()

    /**
     * Photo items shown on the form, starting empty; addImage appends one per upload, even when
     * that image id was already in the report.
     */
    val imageItems: MutableLiveData<List<ReportPhotoModelItem>> = MutableLiveData(emptyList())

    /**
     * True while no draft is stored or its description is null or empty; repeated equal values are
     * dropped.
     */
    @JvmField
    val descriptionInvalid: LiveData<Boolean> = storedReport.map { it?.description.isNullOrEmpty() }.distinctUntilChanged()

    /**
     * The form's clicks (see the report form binding): close, vehicle number, address, photo; the
     * photo source dialog's choices; and the report's successful sending.
     */
    @JvmField
    val closeEvent = SingleLiveEvent<Unit>()

    @JvmField
    val bikeNumberClickEvent = SingleLiveEvent<View>()

    @JvmField
    val addressClickEvent = SingleLiveEvent<Unit>()

    @JvmField
    val photoClickEvent = SingleLiveEvent<Unit>()

    @JvmField
    val closeSourceDialogMutable = SingleLiveEvent<Unit>()

    @JvmField
    val openGalleryMutable = SingleLiveEvent<Unit>()

    @JvmField
    val openCameraMutable = SingleLiveEvent<Unit>()

    @JvmField
    val reportSent = SingleLiveEvent<Unit>()

    init {
        // Every type item starts unselected.
        val typeItems = selectedCategory.types.map { ReportTypeModelItem(it, false) }
        _types.postValue(typeItems)
        // Re-tags the draft with this category's id, but only if the observer already holds a
        // value at construction; otherwise nothing is sent.
        storedReport.value?.copy(categoryId = selectedCategory.id)?.let { newReport -> updateStoredReport.sendReport(newReport) }
    }

    // Reports the first missing required field and tells whether the report is complete
    private suspend fun validate(model: ReportModel): Boolean {
        when {
            selectedCategory.bikeNumberRequired && model.number.isNullOrEmpty() -> {
                mutableState.value = UiState.Error(BikeNumberMissedException("", null))
                return false
            }
            // The address also counts as missing when either coordinate is exactly 0.0, so
            // latitude 53.9 with longitude 0.0 fails this check.
            selectedCategory.addressRequired && (model.address.isNullOrEmpty() || model.latitude == 0.0 || model.longitude == 0.0) -> {
                mutableState.value = UiState.Error(AddressMissedException("", null))
                return false
            }
            selectedCategory.photoRequired && model.imageIds.isEmpty() -> {
                mutableState.value = UiState.Error(ImageMissedException("", null))
                return false
            }
            // A type must be picked only when the category offers types; an empty types list skips
            // this check.
            selectedCategory.types.isNotEmpty() && model.typeId == null -> {
                mutableState.value = UiState.Error(CategoryNotFoundException("", null))
                return false
            }
            selectedCategory.descriptionRequired && model.description.isNullOrEmpty() -> {
                mutableState.value = UiState.Error(DescriptionMissedException("", null))
                return false
            }
        }
        return true
    }

    /**
     * Uploads the picked image, adds its id to the stored draft and its path to imageItems, then
     * fires the vehicle event.
     */
    fun addImage(uri: Uri, file: File?) {
        viewModelScope.launch {
            mutableState.postValue(UiState.Loading)
            try {
                val image = uploadImage.imagesGateway.uploadImage(uri, file)
                // With no stored draft the new id is kept nowhere, yet the photo item below is
                // still added.
                storedReport.value?.let {
                    val newImages = ArrayList(it.imageIds)
                    // An id already in the list is not added twice.
                    if (newImages.contains(image.id).not()) {
                        newImages.add(image.id)
                    }
                    updateStoredReport.sendReport(it.copy(imageIds = newImages))
                }
                imageItems.value?.let {
                    // The copy leaves the list previously set on imageItems unchanged.
                    val copyItems = ArrayList(it)
                    copyItems.add(ReportPhotoModelItem(image.path))
                    imageItems.value = copyItems
                }
                mutableVehicle.call()
            } catch (throwable: Throwable) {
                mutableState.value = UiState.Error(throwable)
            } finally {
                // Finished follows 500 ms after success or failure alike.
                delay(500L)
                mutableState.postValue(UiState.Finished)
            }
        }
    }

    /**
     * Does nothing while no draft is stored; a null description clears the stored one.
     */
    fun updateDescription(description: String?) {
        storedReport.value?.let { updateStoredReport.sendReport(it.copy(description = description)) }
    }

    /**
     * Sends the report as an appeal once validate finds nothing missing (validate reports the
     * first missing field as an Error); reportSent fires only after the appeal is taken.
     */
    suspend fun sendComplaint(lockingState: BaseViewModel, report: ReportModel?) {
        try {
            // Loading and Finished go to lockingState, while any thrown error goes to this view
            // model's own state.
            lockingState.mutableState.value = UiState.Loading
            // A null report, or one that fails validation, ends without sending; validation errors
            // land on this view model's state, not on lockingState.
            if (report != null && validate(report)) {
                postComplaint.submitAppeal(report)
                reportSent.call()
            }
        } catch (throwable: Throwable) {
            mutableState.postValue(UiState.Error(throwable))
        } finally {
            delay(500L)
            lockingState.mutableState.value = UiState.Finished
        }
    }
}
