/*
 * Holds two injected collaborators and two LiveData pairs. One pair wraps a SingleLiveEvent that
 * AssistWebViewClient triggers when the payment page reaches a redirect. The other holds an
 * InitAssistModelItem.
 */
package torlavio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.ProfileProvider;
import app.mapping.UserLogoutHandler;
import app.ui.base2.BaseViewModel;

public final class ProfileViewModel extends BaseViewModel {
    /**
     * The field names differ from the types they hold: getProfileUseCase holds a ProfileProvider
     * and updateProfileUseCase a UserLogoutHandler.
     */
    public final ProfileProvider getProfileUseCase;
    public final UserLogoutHandler updateProfileUseCase;
    public final SingleLiveEvent mutableResult;
    public final LiveData result;
    public final MutableLiveData<InitAssistModelItem> mutableModel;
    public final LiveData<InitAssistModelItem> model;

    public ProfileViewModel(ProfileProvider getProfile, UserLogoutHandler updateProfile) {

        this.getProfileUseCase = getProfile;

        this.updateProfileUseCase = updateProfile;

        SingleLiveEvent event = new SingleLiveEvent();

        this.mutableResult = event;

        // result is the same SingleLiveEvent as mutableResult, typed as LiveData for observers.
        this.result = event;

        // Created with no initial value, so model reads null until a value is set.
        MutableLiveData modelData = new MutableLiveData();

        this.mutableModel = modelData;

        this.model = modelData;
    }
}
