package wizard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One wizard page per screen model, in the order given: a permission request, a tutorial or the
 * closing page.
 */
class WizardPagerAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<WizardScreenModel>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = when (val page = pages[position]) {
        is WizardScreenModel.PermissionScreenModel -> PermissionWizardFragment.newInstance(page)
        is WizardScreenModel.TutorialScreenModel -> TutorialWizardFragment.newInstance(page)
        is WizardScreenModel.FinishWizardScreenModel -> FinishWizardFragment.newInstance(page)
    }
}
