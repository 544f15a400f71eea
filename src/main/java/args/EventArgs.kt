package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the event web page: the address OpenEventWebAction puts under "url".
 */
data class EventArgs(val url: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventArgs {
            bundle.classLoader = EventArgs::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is missing or null.")
            return EventArgs(url)
        }
    }
}
