/*
 * Final wizard page: newInstance stores a FinishWizardScreenModel in the arguments, the lazy
 * property reads it back, and the base class renders it. After that setup, the next button gets a
 * ConfirmClickListener built from this fragment.
 */
package wizard

import android.os.Bundle
import android.view.View
import app.dialogs.ConfirmClickListener
import wizard.WizardScreenModel.FinishWizardScreenModel

/**
 * Last step of the wizard.
 */
class FinishWizardFragment : BaseWizardFragment() {

    /**
     * Lazy, so the bundle is read once on first use; null when the fragment was created without
     * newInstance.
     */
    private val finishModel: FinishWizardScreenModel? by lazy {
        arguments?.getParcelable<FinishWizardScreenModel>(FINISH_WIZARD_SCREEN_MODEL_KEY)
    }

    override val model: WizardScreenModel
        get() = finishModel as WizardScreenModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener(ConfirmClickListener(this, 5))
    }

    private fun onNextButtonClicked(view: View) {
        activity?.finish()
    }

    companion object {
        private const val FINISH_WIZARD_SCREEN_MODEL_KEY = "FINISH_WIZARD_SCREEN_MODEL"

        /**
         * The page for model, with model in the arguments under the key the page reads.
         */
        fun newInstance(model: FinishWizardScreenModel) = FinishWizardFragment().apply {
            arguments = Bundle().apply { putParcelable(FINISH_WIZARD_SCREEN_MODEL_KEY, model) }
        }
    }

}
