/*
 * View model for the ride screen, built on VehicleViewModel. The current ride is set on
 * rideModelSource. Two mediators derive the lights state and the gear from it, each copying only
 * non-null fields and passing through distinctUntilChanged, so observers get a value only when it
 * differs from the last one. loadData turns the ride's version and the profile id into a selection
 * event. onProfileChanged raises the vehicle event for an offline vehicle while Bluetooth is on.
 */
package app.ride;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.livedata.SingleLiveEvent;
import app.mapping.ContainerBindingBase;
import app.mapping.DateUnitFormatter;
import app.mapping.DetailUseCase;
import app.mapping.ProfileProvider;
import app.mapping.RideProvider;
import app.mapping.TurnOnLightUseCase;
import app.mapping.VehicleProvider;
import app.mapping.VehicleRepository;
import app.vehicle.VehicleViewModel;

import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleModel;

public final class RideViewModel extends VehicleViewModel {
    public final RideProvider changeGearUseCase;
    public final ContainerBindingBase getBluetoothStatusLiveData;
    public final DateUnitFormatter getDateUnitTypeResource;
    public final LiveData<Integer> gear;
    public final LiveData<Boolean> lightsOn;
    /**
     * rideModelData and rideModelRetrieved are the same SingleLiveEvent, and the second only
     * exposes it as plain LiveData.
     */
    public final SingleLiveEvent<RideModel> rideModelData;
    public final LiveData<RideModel> rideModelRetrieved;
    public final MutableLiveData<RideModel> rideModelSource;
    public final DetailUseCase turnOffLightUseCase;
    public final TurnOnLightUseCase turnOnLightUseCase;

    /**
     * Copies a ride's gear into its mediator and skips null, so a ride without a gear keeps the
     * last gear shown.
     */
    public static final class GearObserver<T> implements Observer {
        public final MediatorLiveData mediator;

        public GearObserver(MediatorLiveData mediatorLiveData) {
            this.mediator = mediatorLiveData;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            Integer gear = ((RideModel) obj).getGear();
            if (gear != null) {
                this.mediator.setValue(gear);
            }
        }
    }

    /**
     * Does the same for the lights flag: a null flag leaves the last value in place.
     */
    public static final class LightsOnObserver<T> implements Observer {
        public final MediatorLiveData mediator;

        public LightsOnObserver(MediatorLiveData mediatorLiveData) {
            this.mediator = mediatorLiveData;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            Boolean lightsOn = ((RideModel) obj).getLightsOn();
            if (lightsOn != null) {
                this.mediator.setValue(lightsOn);
            }
        }
    }

    public RideViewModel(TurnOnLightUseCase turnOnLight, DetailUseCase turnOffLight, RideProvider changeGear, ContainerBindingBase getBluetoothStatusLiveData, DateUnitFormatter getDateUnitTypeResource, ProfileProvider getProfile, VehicleRepository postVehicleOpenedWithBLE, VehicleProvider postVehicleClosedWithBLE) {
        // Java requires super to come first, so the base class gets its four dependencies before
        // the null checks below. Any null argument then throws before a field here is set.
        super(getProfile, getBluetoothStatusLiveData, postVehicleOpenedWithBLE, postVehicleClosedWithBLE);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(turnOnLight, "turnOnLight");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(turnOffLight, "turnOffLight");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeGear, "changeGear");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getBluetoothStatusLiveData, "getBluetoothStatusLiveData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getDateUnitTypeResource, "getDateUnitTypeResource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getProfile, "getProfile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postVehicleOpenedWithBLE, "postVehicleOpenedWithBLE");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postVehicleClosedWithBLE, "postVehicleClosedWithBLE");
        this.turnOnLightUseCase = turnOnLight;
        this.turnOffLightUseCase = turnOffLight;
        this.changeGearUseCase = changeGear;
        this.getBluetoothStatusLiveData = getBluetoothStatusLiveData;
        this.getDateUnitTypeResource = getDateUnitTypeResource;
        SingleLiveEvent<RideModel> singleLiveEvent = new SingleLiveEvent<>();
        this.rideModelData = singleLiveEvent;
        this.rideModelRetrieved = singleLiveEvent;
        MutableLiveData<RideModel> mutableLiveData = new MutableLiveData<>();
        this.rideModelSource = mutableLiveData;
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // MediatorLiveData watches its sources only while it is active, so ride values reach this
        // mediator only while lightsOn has an observer.
        mediatorLiveData.addSource(mutableLiveData, new LightsOnObserver(mediatorLiveData));
        // For example, rides with lights true, true, null, false give observers true once and then
        // false.
        this.lightsOn = Transformations.distinctUntilChanged(mediatorLiveData);
        MediatorLiveData mediatorLiveData2 = new MediatorLiveData();
        mediatorLiveData2.addSource(mutableLiveData, new GearObserver(mediatorLiveData2));
        // Rides with gear 2, 2, null, 3 emit 2 and then 3.
        this.gear = Transformations.distinctUntilChanged(mediatorLiveData2);
    }

    @Override // app.vehicle.VehicleViewModel
    public void loadData() {
        // Nothing happens when there is no ride, no version or no profile id yet.
        RideModel value = this.rideModelSource.getValue();
        if (value != null) {
            Number version = value.getVersion();
            if (version != null) {
                long longValue = version.longValue();
                timber.log.Timber.d("sendLockOpen: version " + longValue);
                String str = this.profileId;
                if (str != null) {
                    // profileId must parse as an int, otherwise NumberFormatException is thrown.
                    // For example, "42" with version 7 posts Pair(42, 7L). postValue hands the
                    // value to the main thread, so this may run on any thread.
                    this.selectionEvent.postValue(new kotlin.Pair<>(Integer.parseInt(str), Long.valueOf(longValue)));
                }
            }
        }
    }

    @Override // app.vehicle.VehicleViewModel
    public void onProfileChanged() {
        VehicleModel value = this.vehicleData.getValue();
        // An absent vehicle or an online one ends the method here.
        if (value == null || value.getOnline()) {
            return;
        }
        // Reads the current Bluetooth state of an offline vehicle; while it is on (12), the
        // vehicle's lock is reached over it.
        Integer value2 = this.getBluetoothStatusLiveData.source.observeConnectionState().getValue();
        // A null state or any state other than 12 leaves vehicleEvent untouched.
        if (value2 != null) {
            if (value2.intValue() == 12) this.vehicleEvent.setValue(value);
        }
    }

    /**
     * onResume, refresh and onVehicleSelected are empty here, so these calls change nothing for
     * this view model.
     */
    @Override // app.vehicle.VehicleViewModel
    public void onResume() {
    }

    @Override // app.vehicle.VehicleViewModel
    public void refresh() {
    }

    @Override // app.vehicle.VehicleViewModel
    public void onVehicleSelected() {
    }
}
