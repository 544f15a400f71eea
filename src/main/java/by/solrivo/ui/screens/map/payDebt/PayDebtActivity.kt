/*
 * Hosts the pay-debt navigation flow. It sets the activity layout through data binding and looks
 * up the NavController of the nav host fragment. When the launching intent carries a Rides
 * parcelable under "rides", it installs the pay-debt graph with that value as start arguments.
 */
package by.solrivo.ui.screens.map.payDebt

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.base2.ViewModelActivity
import by.solrivo.domain.models.Rides
import app.databinding.FrameBindingBase as ActivityPayDebtBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import paydebt.PayDebtViewModel
import ua.com.bikenow.R

class PayDebtActivity : ViewModelActivity<PayDebtViewModel>() {

    private val payDebtViewModel by viewModel<PayDebtViewModel>()

    private lateinit var binding: ActivityPayDebtBinding

    private lateinit var payDebtNavController: NavController

    override fun getViewModel(): PayDebtViewModel {
        return payDebtViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding gets this activity as lifecycle owner so bound LiveData updates the
        // views.
        binding = DataBindingUtil.setContentView<ActivityPayDebtBinding>(this, R.layout.activity_pay_debt)
            .apply { lifecycleOwner = this@PayDebtActivity }
        // Must follow setContentView, because the nav host view exists only after the layout is
        // set.
        payDebtNavController = Navigation.findNavController(this, R.id.payDebtNavHostFragment)
        // With no "rides" extra, this code sets no graph; the same key is reused for the start
        // arguments.
        intent.getParcelableExtra<Rides>("rides")?.let { rides ->
            payDebtNavController.setGraph(
                R.navigation.nav_graph_pay_debt,
                Bundle().apply { putParcelable("rides", rides) })
        }

    }

}
