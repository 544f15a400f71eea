/*
 * Holds the menu screen's observable state: the profile and the name derived from it, the menu
 * items and the user balance. Construction starts three independent coroutines in viewModelScope.
 * One refreshes the profile, one reloads the menu items once promotion availability is known, and
 * one fetches the balance. Each failure is only logged, so one failed load does not stop the
 * others. Menu items start from the non-promotion list, so the screen has content before the
 * promotions check returns.
 */
package app.menu

import timber.log.Timber
import androidx.lifecycle.map
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.HasActivePromotionsUseCase
import app.mapping.MenuGatewayHolder
import app.mapping.ProfileProvider
import app.mapping.UserLogoutHandler
import app.mapping.UsersBalanceReader
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.Profile
import by.solrivo.domain.models.UserBalanceModel
import by.solrivo.domain.models.name
import kotlinx.coroutines.launch

class MenuViewModel constructor(
    getProfile: ProfileProvider,
    getMenuItems: MenuGatewayHolder,
    updateProfile: UserLogoutHandler,
    getUserBalance: UsersBalanceReader,
    hasActivePromotions: HasActivePromotionsUseCase
) : BaseViewModel() {

    private val menuItemsUseCase: MenuGatewayHolder = getMenuItems
    @JvmField
    val profile: LiveData<Profile> = getProfile.profile
    private val updateProfileUseCase: UserLogoutHandler = updateProfile
    private val userBalanceUseCase: UsersBalanceReader = getUserBalance
    @JvmField
    val balance: MutableLiveData<UserBalanceModel> = MutableLiveData()
    @JvmField
    val name: LiveData<String> =
        profile.map { ProfileNameMapper().apply(it) }.distinctUntilChanged()
    private val promotionsUseCase: HasActivePromotionsUseCase = hasActivePromotions
    val menuItems: MutableLiveData<List<MenuItemModel>> =
        MutableLiveData(menuItemsUseCase.menuGateway.getItems(false))
    @JvmField
    val balanceEvents = SingleLiveEvent<Unit>()
    val balanceState: LiveData<Unit>
        get() = balanceEvents

    @JvmField
    val promotionsEvents = SingleLiveEvent<Unit>()
    val promotionsState: LiveData<Unit>
        get() = promotionsEvents

    init {

        viewModelScope.launch {
            try {
                updateProfileUseCase.usersGateway.refreshProfile()
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }

        viewModelScope.launch {
            try {
                val hasPromotions = promotionsUseCase.hasActivePromotions()

                // Setting value directly works because viewModelScope runs on the main dispatcher;
                // if the promotions check throws, the initial non-promotion list stays.
                menuItems.value = menuItemsUseCase.menuGateway.getItems(hasPromotions)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }

        viewModelScope.launch {
            try {
                val result = userBalanceUseCase.usersBalanceGateway.getBalance()

                // On failure, balance keeps no value, so observers receive nothing rather than an
                // error.
                balance.value = result
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    /**
     * Adapts Profile.name to the androidx Function interface for the name mapping above.
     */
    class ProfileNameMapper : Function<Profile, String> {
        override fun apply(input: Profile): String {
            return input.name
        }
    }
}
