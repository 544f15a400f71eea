/*
 * Connects a fragment to its view model: once the view exists, it observes the view model's UI
 * state for the lifetime of the view and then runs the optional bindAction against the view model.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer

abstract class BaseFragment<T : BaseViewModel> : app.ui.BaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    open val bindAction: T.() -> Unit = {}

    abstract val viewModel: T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner, Observer { onChanged(it) })
        // Runs after the state observer is attached.
        bindAction(viewModel)
    }

    private fun onChanged(state: BaseViewModel.UiState) {
        // Loading and error states of a fragment's view model (DispatchingObserver type 1).
        observers.DispatchingObserver(this, 1).onChanged(state)
    }
}
