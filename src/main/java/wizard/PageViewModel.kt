package wizard

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.mapping.CatalogUseCase
import app.mapping.WizardStartupChecker
import app.ui.base2.BaseViewModel
import android.content.pm.PackageManager

/**
 * The onboarding wizard: its pages, the page shown, and the event that closes it once passed.
 * A permission page whose permission is already granted is left out.
 */
class PageViewModel(
    @JvmField val wizardStartupChecker: WizardStartupChecker,
    @JvmField val preferences: CatalogUseCase
) : BaseViewModel() {

    @JvmField
    val pages = MutableLiveData<List<WizardScreenModel>>(
        wizardStartupChecker.wizardsGateway.features.filterNot {
            it is WizardScreenModel.PermissionScreenModel && ContextCompat.checkSelfPermission(
                wizardStartupChecker.selfPermissionChecker.context, it.permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    )

    @JvmField
    val currentPage = MutableLiveData(0)

    /**
     * Fired once the last page has been passed.
     */
    @JvmField
    val closeEvent = SingleLiveEvent<Unit>()
    val pageEvent: androidx.lifecycle.LiveData<Unit> = closeEvent
}
