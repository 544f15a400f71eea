/*
 * Shows the details of one history entry that arrives as a navigation argument. The argument's
 * historyListModel is passed to Koin as the parameter when the view model is first created.
 * onCreateView inflates fragment_history_details, and onViewCreated binds it to the view model
 * with the view's lifecycle. bindAction subscribes observers to three LiveData fields of that view
 * model. onActivityCreated styles the window's status bar, and onResume then makes it transparent.
 */
package by.solrivo.ui.screens.menu.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.base2.BaseFragment
import app.databinding.ToolbarBindingBase
import app.history.HistoryDetailsFragmentArgs
import app.history.HistoryDetailsViewModel
import app.ui.base.ObserverCallback
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.com.bikenow.R

class HistoryDetailsFragment :
    BaseFragment<HistoryDetailsViewModel>() {

    lateinit var binding: ToolbarBindingBase
    private val args: HistoryDetailsFragmentArgs by navArgs()

    /**
     * This block runs when the view model is first created, and navArgs throws if the fragment was
     * opened without arguments.
     */
    private val historyDetailsViewModel: HistoryDetailsViewModel by viewModel {
        parametersOf(
            args.historyListModel
        )
    }

    override val viewModel: HistoryDetailsViewModel get() {
        return historyDetailsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_history_details,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onActivityCreated, so on each resume this transparent color replaces
        // the colorBlack20Alpha set there.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(activity!!, android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }

    /**
     * The observers are registered with the fragment itself, not its view, as the lifecycle owner.
     */
    override val bindAction: (HistoryDetailsViewModel) -> Unit = {
        it.state3.observe(this, HistoryDetailsBackObserver(this))
        it.ride.observe(this, ObserverCallback(this, 4))
        it.duration.observe(this, DispatchingObserver(this, 6))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Status bar icons are drawn dark, and the layout extends under the bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = ContextCompat.getColor(window.context, R.color.colorBlack20Alpha)
        }
    }
}
