/*
 * Shared base for vehicle screens: it keeps the repository and provider and exposes vehicle data
 * and single-shot events through read-only LiveData aliases. Loading, refresh, resume, profile and
 * selection handling are left to subclasses. The constructor captures the connection state
 * LiveData from the component builder's source and takes a one-time snapshot of the profile id.
 */
package app.vehicle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.livedata.SingleLiveEvent;
import app.mapping.ContainerBindingBase;
import app.mapping.ProfileProvider;
import app.mapping.VehicleProvider;
import app.mapping.VehicleRepository;
import app.ui.base2.BaseViewModel;

import kotlin.Pair;

import by.solrivo.domain.models.Profile;
import by.solrivo.domain.models.VehicleModel;

public abstract class VehicleViewModel extends BaseViewModel {
    public final VehicleRepository vehicleRepository;
    public final VehicleProvider vehicleUpdater;
    /**
     * Field initializers run before the constructor body, so vehicleModel is already derived from
     * this field when the constructor starts.
     */
    public final MutableLiveData<VehicleModel> vehicleData = new MutableLiveData<>();
    public final MutableLiveData<Integer> bluetoothStatus;
    public final String profileId;
    public final SingleLiveEvent<VehicleModel> vehicleEvent = new SingleLiveEvent<>();
    public final LiveData<VehicleModel> vehicleEvents = vehicleEvent;
    /**
     * distinctUntilChanged returns a MediatorLiveData, which is why the cast to MutableLiveData
     * holds. It skips values equal to the last one, so setting the same model twice on vehicleData
     * reaches observers once.
     */
    public final MutableLiveData<VehicleModel> vehicleModel = (MutableLiveData) Transformations.distinctUntilChanged(vehicleData);
    public final LiveData<VehicleModel> vehicleModelLiveData = vehicleModel;
    public final LiveData<VehicleModel> errorEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent messageEvent = new SingleLiveEvent<>();
    public final LiveData messages = messageEvent;
    public final SingleLiveEvent loadingEvent = new SingleLiveEvent<>();
    public final LiveData loading = loadingEvent;
    public final SingleLiveEvent<Pair<Integer, Long>> selectionEvent = new SingleLiveEvent<>();
    public final LiveData<Pair<Integer, Long>> selection = selectionEvent;

    public abstract void onProfileChanged();

    public abstract void onVehicleSelected();

    public abstract void onResume();

    public abstract void loadData();

    public abstract void refresh();

    public VehicleViewModel(ProfileProvider profileUpdater,
                            ContainerBindingBase profileComponentBuilder,
                            VehicleRepository vehicleRepository,
                            VehicleProvider vehicleProvider)
    {
        this.vehicleRepository = vehicleRepository;
        this.vehicleUpdater = vehicleProvider;
        bluetoothStatus = profileComponentBuilder.source.observeConnectionState();

        // getValue is read only once, so profileId is null if no profile is loaded yet and does
        // not follow later profile changes.
        Profile profile = (Profile) profileUpdater.getProfile().getValue();
        profileId = profile == null ? null : profile.getId();
        new SingleLiveEvent<>();
    }
}
