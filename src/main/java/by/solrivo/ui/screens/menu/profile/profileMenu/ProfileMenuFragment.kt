/*
 * Hosts the profile menu list. onCreateView inflates the data-bound layout, onViewCreated binds
 * the view model and attaches the adapter, and bindAction wires the view model's live data to
 * observers. Menu entries arrive through menuItems and an ObserverCallback, while logoutEvent goes
 * to ProfileMenuBackObserver.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMenuBinding
import app.list.ObserverCallback
import app.logout.CategoryListViewModel
import app.profilemenu.ProfileMenuAdapter
import app.ui.base2.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

/**
 * The profile menu, the start of the profile screen: its entries open the profile editor, cards,
 * wallet, bonuses, subscriptions, coupon and logout (ProfileMenuItemClickHandler).
 */
class ProfileMenuFragment : BaseFragment<CategoryListViewModel>() {

    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var binding: ProfileMenuBinding

    override val viewModel: CategoryListViewModel by viewModel()

    /**
     * ObserverCallback 4 hands the entries to this adapter.
     */
    @JvmField
    val adapter: Lazy<ProfileMenuAdapter> = lazy { ProfileMenuAdapter(ProfileMenuItemClickHandler(this)) }

    override val bindAction: (CategoryListViewModel) -> Unit = {
        it.logoutEvent.observe(this, ProfileMenuBackObserver(this))
        it.menuItems.observe(this, ObserverCallback(this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_menu, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the lifecycle owner lets the layout's live-data bindings update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Reading adapter.value builds the adapter on first use, with its click handler tied to
        // this fragment.
        binding.menuList.adapter = adapter.value
    }
}
