/*
 * Wizard page that requests one runtime permission. The model from the arguments supplies the
 * permission name and request code, the next button starts the request, and the result callback
 * moves the hosting WizardActivity to the next step. The host must be a WizardActivity, or the
 * cast in the callback throws.
 */
package wizard

import android.os.Bundle
import android.view.View
import by.solrivo.ui.screens.registration.wizard.WizardActivity
import wizard.WizardScreenModel.PermissionScreenModel

/**
 * Wizard step that asks the user for a permission.
 */
class PermissionWizardFragment : BaseWizardFragment() {

    val permissionModel: PermissionScreenModel? by lazy {
        arguments?.getParcelable<PermissionScreenModel>(PERMISSION_SCREEN_MODEL_KEY)
    }

    override val model: WizardScreenModel
        get() = permissionModel as WizardScreenModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener(this::onNextButtonClicked)
    }

    fun onNextButtonClicked(view: View) {
        // The model must have been set through newInstance; otherwise the !! throws here.
        val screenModel = permissionModel!!
        requestPermissions(arrayOf(screenModel.permission), screenModel.permissionRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the request code is compared, so the step advances whether the permission was
        // granted or denied.
        if (requestCode == permissionModel!!.permissionRequestCode) {
            (activity as WizardActivity).goToNextStep()
        }
    }

    companion object {
        private const val PERMISSION_SCREEN_MODEL_KEY = "PERMISSION_SCREEN_MODEL"

        /**
         * The page for model, with model in the arguments under the key the page reads.
         */
        fun newInstance(model: PermissionScreenModel) = PermissionWizardFragment().apply {
            arguments = Bundle().apply { putParcelable(PERMISSION_SCREEN_MODEL_KEY, model) }
        }
    }

}
