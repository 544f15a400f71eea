/*
 * Base for each wizard step page: it inflates the shared wizard layout into a data binding, then
 * fills the title, message, button text and image from the model a subclass supplies. Subclasses
 * call super.onViewCreated before using binding, then attach their own next-button listener.
 */
package wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OnboardingBinding
import app.ui.BaseFragment
import app.ui.dialog.CommonUtils
import ua.com.bikenow.R

/**
 * Base fragment of a wizard step: shows the title, message, button title and image
 * of the step's screen model.
 */
abstract class BaseWizardFragment : BaseFragment() {

    lateinit var binding: OnboardingBinding

    abstract val model: WizardScreenModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner

        binding.titleText.setText(model.title)
        binding.messageText.setText(model.message)
        binding.nextButton.setText(model.buttonTitle)

        CommonUtils.getRequestManager(view)
            .asDrawable()
            .load(model.image)
            .into(binding.imageView)
    }

}
