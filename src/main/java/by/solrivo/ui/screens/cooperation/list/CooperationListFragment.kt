/*
 * Lists cooperation categories in a RecyclerView backed by a Koin view model. The
 * selectedCategory, categoryList and categories streams each pass their updates to an observer
 * object built from this fragment. The adapter is given a selection handler tied to the fragment
 * and is attached to the recycler once the view exists.
 */
package by.solrivo.ui.screens.cooperation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.CooperationListBinding
import app.list.CooperationCategoryAdapter
import app.list.CooperationCategoryViewModel
import app.list.FragmentObserver
import app.list.ObserverCallback
import app.ui.base2.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class CooperationListFragment : BaseFragment<CooperationCategoryViewModel>() {

  lateinit var binding: CooperationListBinding

  override val viewModel: CooperationCategoryViewModel by viewModel()
  /**
   * These observers use the fragment itself as lifecycle owner, not viewLifecycleOwner, so they
   * stay registered across view recreation until the fragment is destroyed.
   */
  override var bindAction: CooperationCategoryViewModel.() -> Unit = {
    selectedCategory.observe(this@CooperationListFragment, CooperationListBackObserver<Any?>(this@CooperationListFragment))
    categoryList.observe(this@CooperationListFragment, FragmentObserver(this@CooperationListFragment, 0))
    categories.observe(this@CooperationListFragment, ObserverCallback(this@CooperationListFragment, 0))
  }
  /**
   * The adapter is created lazily on first access, and the same instance is reattached each time
   * the view is rebuilt for this fragment instance.
   */
  val adapter by lazy { CooperationCategoryAdapter(CooperationCategorySelectedHandler(this)) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cooperation_list, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    activity?.let { activity ->
      activity.window?.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
    // Without an item animator, changed rows are redrawn in place with no change animation.
    binding.recyclerView.itemAnimator = null
    binding.recyclerView.adapter = adapter
  }
}
