/*
 * Shows the form for one cooperation category, which is read from the navigation arguments and
 * passed to the Koin view model as a parameter. The layout is inflated with data binding, and the
 * binding then gets the view lifecycle and the view model. When the input field raises an IME back
 * event with its text, the view model's current report is copied with that text as description and
 * with the category id, then handed to the report updater. Back and success events from the view
 * model go to observer objects that live only as long as the view.
 */
package by.solrivo.ui.screens.cooperation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.BackEventInputBinding
import app.report.CooperationFormArgs
import app.report.CooperationFormViewModel
import app.ui.base2.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R

class CooperationFormFragment : BaseFragment<CooperationFormViewModel>() {

  lateinit var binding: BackEventInputBinding

  private val navArgs: CooperationFormArgs by navArgs()
  /**
   * navArgs is read only when the view model is first built, so the fragment's arguments must
   * already hold cooperationCategory by then.
   */
  override val viewModel: CooperationFormViewModel by viewModel { parametersOf(navArgs.cooperationCategory) }

  override var bindAction: CooperationFormViewModel.() -> Unit = {
    backEvents.observe(viewLifecycleOwner, CooperationFormBackObserver<Any?>(this@CooperationFormFragment))
    successEvents.observe(viewLifecycleOwner, CooperationSuccessObserver<Any?>(this@CooperationFormFragment))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // binding is lateinit, and onViewCreated reads it, so this assignment has to happen first.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cooperation_form, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    activity?.let { activity ->
      activity.window?.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With the view lifecycle as owner, LiveData expressions in the layout update only while the
    // view exists.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel

    // If the binding has no view model or reportModel holds null, the typed message is dropped and
    // no report is sent.
    binding.inputField.setOnEditTextImeBackListener { _, message ->
      binding.viewModel?.let { viewModel ->
        viewModel.reportModel.value?.let { report ->
          viewModel.reportUpdater.sendReport(report.copy(description = message, categoryId = viewModel.category.id))
        }
      }
    }
  }
}
