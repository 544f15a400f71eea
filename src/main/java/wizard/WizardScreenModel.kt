/*
 * Parcelable screen models, one per kind of wizard step, that reach each step fragment through its
 * argument bundle. The base class holds the fields the shared layout shows. Each nested data class
 * overrides those fields with its own constructor properties and adds what its fragment needs,
 * such as a permission and request code.
 */
package wizard

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Different implementations of this class configure the wizard user interface
 * for the different steps of the flow.
 */
sealed class WizardScreenModel(name: String,
                               open val image: Int,
                               open val title: Int,
                               open val message: Int,
                               open val buttonTitle: Int) : Parcelable {

    @Parcelize
    data class PermissionScreenModel(val name: String,
                                     val permission: String,
                                     val permissionRequestCode: Int,
                                     override val image: Int,
                                     override val title: Int,
                                     override val message: Int,
                                     override val buttonTitle: Int) :
        WizardScreenModel(name, image, title, message, buttonTitle)

    @Parcelize
    data class TutorialScreenModel(val name: String,
                                   override val image: Int,
                                   override val title: Int,
                                   override val message: Int,
                                   override val buttonTitle: Int) :
        WizardScreenModel(name, image, title, message, buttonTitle)

    @Parcelize
    data class FinishWizardScreenModel(val name: String,
                                       override val image: Int,
                                       override val title: Int,
                                       override val message: Int,
                                       override val buttonTitle: Int) :
        WizardScreenModel(name, image, title, message, buttonTitle)

}
