/*
 * Informational wizard page: the tutorial model stored by newInstance is read lazily from the
 * arguments and shown by the base class. The next button then asks the hosting WizardActivity to
 * move on to the next step.
 */
package wizard

import android.os.Bundle
import android.view.View
import by.solrivo.ui.screens.registration.wizard.WizardActivity
import wizard.WizardScreenModel.TutorialScreenModel

/**
 * Wizard step that shows a tutorial screen.
 */
class TutorialWizardFragment : BaseWizardFragment() {

    private val tutorialModel: TutorialScreenModel? by lazy {
        arguments?.getParcelable<TutorialScreenModel>(TUTORIAL_SCREEN_MODEL_KEY)
    }

    /**
     * Casting a null model to the non-null type throws, so the arguments must carry the model
     * before onViewCreated runs.
     */
    override val model: WizardScreenModel
        get() = tutorialModel as WizardScreenModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener(this::onNextButtonClicked)
    }

    private fun onNextButtonClicked(view: View) {
        (activity as WizardActivity).goToNextStep()
    }

    companion object {
        private const val TUTORIAL_SCREEN_MODEL_KEY = "TUTORIAL_SCREEN_MODEL"

        /**
         * The page for model, with model in the arguments under the key the page reads.
         */
        fun newInstance(model: TutorialScreenModel) = TutorialWizardFragment().apply {
            arguments = Bundle().apply { putParcelable(TUTORIAL_SCREEN_MODEL_KEY, model) }
        }
    }

}
