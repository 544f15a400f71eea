package callbacks

import androidx.lifecycle.Observer
import app.ui.BaseActivity
import ua.com.bikenow.R

/**
 * Shows an error that a screen's view model reports in the activity's error dialog. key names the
 * event at the call site.
 */
class ActivityObserver(private val activity: BaseActivity, val key: Int) : Observer<Throwable> {

    override fun onChanged(value: Throwable) {
        activity.showError(value.localizedMessage ?: activity.getString(R.string.error_message_common))
    }
}
