package by.solrivo

import android.app.Application
import android.content.Intent
import app.data.SessionPreferences
import app.data.SessionStoreImpl
import app.datasource.ProfileStorage
import app.mapping.UserLogoutHandler
import by.solrivo.data.json.AuthStatusJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.context.GlobalContext
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The application the manifest names.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Firebase from values/google_services.xml (on a device its init provider has done this).
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@App)
            modules(
                AppModules.uiModule, AppModules.domainModule, AppModules.repositoriesModule,
                AppModules.servicesModule, AppModules.platformModule, AppModules.featuresModule,
                AppModules.storageModule, AppModules.dataModule
            )
        }
    }

    /**
     * Called only where the process is emulated (Robolectric ends each test with it), so the next
     * App can start Koin again.
     */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /**
     * Ends the stored session (token and profile) and opens the phone sign-in screen in a new,
     * cleared task. Called on a 401 from the back end and from the logout dialog.
     */
    fun logout() {
        // The session store comes from Koin once it is started; before that it is built the way
        // the storage module builds it.
        val storage: ProfileStorage = GlobalContext.getOrNull()?.getOrNull<ProfileStorage>()
            ?: SessionStoreImpl(
                SessionPreferences(this),
                Moshi.Builder().add(AuthStatusJsonAdapter()).add(KotlinJsonAdapterFactory()).build()
            )
        storage.setToken(null)
        storage.setProfile(null)
        // Started by name: the sign-in activity is not in the build yet.
        val intent = Intent().setClassName(this, SIGN_IN_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * The logout dialog's path: ends the token on the back end (POST users/{id}/logout), then the
     * session here, also when the back end could not be reached.
     */
    fun logout(scope: CoroutineScope) {
        scope.launch {
            try {
                GlobalContext.get().get<UserLogoutHandler>().logoutUser()
            } catch (e: Exception) {
                Timber.e(e)
            }
            logout()
        }
    }

    companion object {
        private const val SIGN_IN_ACTIVITY =
            "by.solrivo.ui.screens.registration.phoneNumberValidation.PhoneNumberValidationActivity"

        @JvmStatic
        lateinit var instance: App
            private set
    }
}
