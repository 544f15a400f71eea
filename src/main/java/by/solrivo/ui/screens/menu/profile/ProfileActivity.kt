/*
 * Hosts the profile screens and, on creation, navigates to the screen named by a Destination
 * extra. Callers build the Intent with createIntent, which puts one of three Destination
 * singletons into the extras under FINAL_DESTINATION. onCreate reads that extra back and picks a
 * navigation action. Each Destination object parcels as one int, which its CREATOR reads and
 * discards before returning the same object. As a result, the equality checks in the when still
 * match after parceling. The view model is an EmptyViewModel supplied by Koin.
 */
package by.solrivo.ui.screens.menu.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import app.databinding.ActivityProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.EmptyViewModel
import ua.com.bikenow.R

class ProfileActivity : ViewModelActivity<EmptyViewModel>() {

    /**
     * Destination is not sealed, and the when in onCreate has no else branch, so a null or
     * unmatched extra matches nothing and the start destination stays.
     */
    abstract class Destination : Parcelable {

        object EditProfileDestination : Destination() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<EditProfileDestination> {

                // Reads back the int written by writeToParcel to keep the parcel position in step,
                // then returns the singleton itself.
                override fun createFromParcel(source: Parcel) =
                    EditProfileDestination.also { source.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<EditProfileDestination>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // All three objects write the same int; Bundle parceling stores the class name,
                // and that name selects the right CREATOR.
                dest.writeInt(1)
            }

        }

        object PaymentCardsDestination : Destination() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentCardsDestination> {

                override fun createFromParcel(source: Parcel) =
                    PaymentCardsDestination.also { source.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<PaymentCardsDestination>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

        }

        object DefaultDestination : Destination() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<DefaultDestination> {

                override fun createFromParcel(source: Parcel) =
                    DefaultDestination.also { source.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<DefaultDestination>(size)
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

        }

    }

    private lateinit var profileNavController: NavController

    private val profileViewModel by viewModel<EmptyViewModel>()
    override fun getViewModel(): EmptyViewModel {
        return profileViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityProfileBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_profile
        )

        binding.lifecycleOwner = this

        profileNavController = findNavController(
            R.id.profileNavHostFragment
        )

        when (intent.extras?.getParcelable<Destination>(FINAL_DESTINATION)) {
            // popUpTo profileMenu with inclusive true removes profileMenu from the back stack, so
            // pressing back from edit profile does not return to it.
            Destination.EditProfileDestination -> profileNavController.navigate(
                R.id.openEditProfile,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.profileMenu, true)
                    .build()
            )
            // With no NavOptions, the screen below payment cards stays on the back stack.
            Destination.PaymentCardsDestination -> profileNavController.navigate(
                R.id.openPaymentCards
            )
            Destination.DefaultDestination -> {
                // Nothing to open; the start destination stays.
            }
        }
    }

    companion object Companion {

        private const val FINAL_DESTINATION = "FINAL_DESTINATION"

        /**
         * The destination is stored under FINAL_DESTINATION, the key that onCreate reads back.
         */
        fun createIntent(context: Context, finalDestination: Destination): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra(FINAL_DESTINATION, finalDestination)
            }
        }
    }
}
