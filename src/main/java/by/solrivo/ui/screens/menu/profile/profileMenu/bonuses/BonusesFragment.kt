/*
 * Builds the invite screen from a data-bound layout bound to BonusesViewModel. bindAction routes
 * balance to BonusesBackObserver and message to a DispatchingObserver, both tied to the view's
 * lifecycle.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.bonuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BaseInviteBinding
import app.ui.base2.BaseFragment
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import ui.bonuses.BonusesViewModel

/**
 * Invite friends: the balance and the user's invite code; a tap on the invite row copies the code
 * (DispatchingObserver 7), the close button leaves the screen.
 */
class BonusesFragment : BaseFragment<BonusesViewModel>() {

    lateinit var binding: BaseInviteBinding

    override val viewModel: BonusesViewModel by viewModel()

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
     * fragment lives on.
     */
    override val bindAction: BonusesViewModel.() -> Unit = {
        balance.observe(viewLifecycleOwner, BonusesBackObserver(this@BonusesFragment))
        message.observe(viewLifecycleOwner, DispatchingObserver(this@BonusesFragment, 7))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here and kept, because onViewCreated needs it to be set already.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bonuses, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
