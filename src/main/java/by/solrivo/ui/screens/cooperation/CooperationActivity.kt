/*
 * Hosts the cooperation screens in an activity whose layout holds a navigation host. It owns a
 * CooperationViewModel that Koin creates with an empty ReportModel. The stored report is cleared
 * when the activity finishes, but not on a rotation or another configuration change.
 */
package by.solrivo.ui.screens.cooperation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.base2.ViewModelActivity
import by.solrivo.domain.models.ReportModel
import androidx.navigation.Navigation
import app.databinding.PlainFrameBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R
import viewmodels.CooperationViewModel

class CooperationActivity : ViewModelActivity<CooperationViewModel>() {

    /**
     * The lambda supplies the ReportModel parameter when Koin constructs the view model. A
     * retained view model is reused after a configuration change.
     */
    private val cooperationViewModel: CooperationViewModel by viewModel {
        parametersOf(ReportModel())
    }
    override fun getViewModel(): CooperationViewModel = cooperationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PlainFrameBinding>(
            this, R.layout.activity_cooperation
        )
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this

        // The returned controller is not kept. The lookup throws IllegalStateException if the view
        // with this id has no NavController.
        Navigation.findNavController(this, R.id.cooperationNavHostFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored report when this activity is destroyed, except for a configuration change.
        if (!isChangingConfigurations) viewModel.clearReport()
    }
}
