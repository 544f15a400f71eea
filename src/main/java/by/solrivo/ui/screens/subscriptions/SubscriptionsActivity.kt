/*
 * Hosts the subscriptions navigation by inflating a layout that holds a nav host fragment, then
 * choosing that host's graph from the "NAVIGATION" intent extra. The extra is read lazily, on its
 * first use in onCreate, after the intent is available. A value of 2312 loads the
 * own-subscriptions graph and 20416 loads the shop graph.
 */
package by.solrivo.ui.screens.subscriptions

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FrameLayoutBinding
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import app.ui.history.RideHistoryViewModel
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class SubscriptionsActivity : ViewModelActivity<RideHistoryViewModel>() {
    companion object {
        const val UNSET = 0
    }

    override fun getViewModel(): RideHistoryViewModel {
        return subscriptionsViewModel
    }

    // Selects which graph is shown; defaults to the user's own subscriptions
    private val navigationType: Int by lazy {
        // An intent without this extra yields 2312, so it opens the same graph as an explicit
        // 2312.
        intent.getIntExtra("NAVIGATION", 2312)
    }

    private val subscriptionsViewModel: RideHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FrameLayoutBinding>(
            this,
            R.layout.activity_subscriptions
        )
        binding.lifecycleOwner = this

        val navController =
            Navigation.findNavController(this, R.id.subscriptionsNavHostFragment)
        // Values other than 2312 and 20416 match no branch, so no graph is set here.
        when (navigationType) {
            2312 -> {
                navController.setGraph(R.navigation.nav_graph_my_subscriptions)
            }

            20416 -> {
                val navGraph = R.navigation.nav_graph_subscriptions_shop
                navController.setGraph(navGraph)
            }
        }
    }
}
