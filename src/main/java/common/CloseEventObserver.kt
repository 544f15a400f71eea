package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * A screen's close button: leaves the screen through its activity; nothing happens without one.
 * [key] is the caller's observer index; every key closes the same way.
 */
class CloseEventObserver(private val fragment: Fragment, private val key: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.activity?.onBackPressed()
    }
}
