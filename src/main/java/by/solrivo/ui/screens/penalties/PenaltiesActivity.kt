/*
 * Hosts the penalties navigation and picks the starting graph from the launching intent's extras.
 * A selectedRideId extra starts nav_graph_penalties with that id as a Long argument. Otherwise, a
 * selectedPenaltyModel extra starts nav_graph_penalty_details with the parcelled penalty. The view
 * model is resolved lazily through Koin and handed to the base activity via getViewModel.
 */
package by.solrivo.ui.screens.penalties

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityPenaltiesBinding
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import app.ui.settings.RideSettingsFragment
import by.solrivo.domain.models.PenaltyModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.com.bikenow.R
import android.content.ComponentCallbacks

class PenaltiesActivity : ViewModelActivity<RideSettingsFragment>() {

    // Resolves the view model from the dependency container, scoped to this activity
    private val penaltiesViewModel: RideSettingsFragment by lazy {
        getViewModel<RideSettingsFragment>()
    }

    override fun getViewModel(): RideSettingsFragment {
        return penaltiesViewModel
    }

    lateinit var penaltiesNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPenaltiesBinding = DataBindingUtil.setContentView(this, R.layout.activity_penalties)
        binding.lifecycleOwner = this

        // The content view must be set first, because findNavController looks up
        // penaltiesNavHostFragment in the inflated layout.
        penaltiesNavController = Navigation.findNavController(this, R.id.penaltiesNavHostFragment)

        // The ride id takes precedence when both extras are present. With neither extra, no graph
        // is set here.
        if (intent.hasExtra("selectedRideId")) {
            // hasExtra has already confirmed the key, so -1 comes back only when the stored value
            // is not a Long.
            val id = intent.getLongExtra("selectedRideId", -1L)

            val args = Bundle().apply {
                this.putLong("selectedRideId", id)
            }
            penaltiesNavController.setGraph(R.navigation.nav_graph_penalties, args)
        } else if (intent.hasExtra("selectedPenaltyModel")) {
            val penalty = intent.getParcelableExtra<PenaltyModel>("selectedPenaltyModel")
            val args = Bundle().apply {
                this.putParcelable("selectedPenaltyModel", penalty)
            }
            penaltiesNavController.setGraph(R.navigation.nav_graph_penalty_details, args)
        }
    }

}
