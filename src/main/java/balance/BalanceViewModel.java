/*
 * Holds balance-screen state: the current user balance in a MutableLiveData and two event holders
 * for refresh and settings results, each exposed through a read-only LiveData alias. The
 * constructor only stores the two use cases and starts no work.
 */
package balance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.UpdateBalanceSettingsUseCase;
import app.mapping.UsersBalanceReader;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.UserBalanceModel;

public final class BalanceViewModel extends BaseViewModel {
   public final SingleLiveEvent mutableRefreshResult;
   public final LiveData refreshResult;
   public final SingleLiveEvent mutableSettingsResult;
   public final LiveData settingsResult;
   public final MutableLiveData<UserBalanceModel> balance;
   public final UsersBalanceReader getUserBalanceUseCase;
   public final UpdateBalanceSettingsUseCase updateBalanceSettingsUseCase;

   public BalanceViewModel(UsersBalanceReader getUserBalance,
      UpdateBalanceSettingsUseCase updateBalanceSettings) {
      super();
      getUserBalanceUseCase = getUserBalance;
      updateBalanceSettingsUseCase = updateBalanceSettings;
      // Each alias references the same object as its mutable field, so values posted to the
      // mutable field reach observers of the alias.
      this.mutableRefreshResult = new SingleLiveEvent();
      this.refreshResult = this.mutableRefreshResult;
      this.mutableSettingsResult = new SingleLiveEvent();
      this.settingsResult = this.mutableSettingsResult;
      this.balance = new MutableLiveData();
   }
}
