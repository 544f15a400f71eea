package by.solrivo.ui.screens.menu.support.appeals.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.coupon.ScreenObserver
import app.databinding.AppealsBindingBase
import app.ui.base2.BaseFragment
import appeals.AppealsListAdapter
import appeals.AppealsViewModel
import appeals.getMyComplaints
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

/**
 * The user's appeals ("my appeals"): a tap opens the appeal's chat, the button adds a new report.
 * The list is loaded each time the screen comes back to the front.
 */
class AppealsListFragment : BaseFragment<AppealsViewModel>() {

    lateinit var binding: AppealsBindingBase

    override val viewModel: AppealsViewModel by viewModel()

    /**
     * ScreenObserver 2 hands the appeals to this adapter.
     */
    val adapter = lazy { AppealsListAdapter(AppealsListOpenAppealLambda(this)) }

    override val bindAction: (AppealsViewModel) -> Unit = {
        it.complaintItems.observe(this, AppealsListBackObserver<Any>(this))
        it.unreadMessagesCount.observe(this, AppealsListReportObserver<Any>(this))
        it.appeals.observe(this, ScreenObserver(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appeals_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.appealsList.adapter = adapter.value
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMyComplaints()
    }
}
