package app.ui.base2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer

abstract class BaseFragment<T : BaseViewModel> : app.ui.BaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    open val bindAction: T.() -> Unit = {}

    abstract fun getViewModel(): T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never observes twice.
        getViewModel().state.observe(viewLifecycleOwner, Observer { onChanged(it) })
        bindAction(getViewModel())
    }

    private fun onChanged(state: BaseViewModel.UiState) {
    }
}
