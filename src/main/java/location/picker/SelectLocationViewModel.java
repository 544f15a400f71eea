/*
 * Holds the location picker's state as LiveData: one-shot events for coordinates and the user's
 * location, the current location, the pin point with its address, and the stored report. Each
 * read-only LiveData is the same object as its mutable counterpart, exposed under a narrower type.
 */
package location.picker;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.ReportObserver;
import app.mapping.ReportSender;
import app.ui.base2.BaseViewModel;

import kotlin.Pair;

import by.solrivo.domain.models.ReportModel;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class SelectLocationViewModel extends BaseViewModel {
   public final SingleLiveEvent mutableCoords;
   public final LiveData coords;

   public SelectLocationViewModel(ReportObserver getStoredReport, ReportSender updateStoredReport) {
      super();
      Intrinsics.checkNotNullParameter(getStoredReport, "getStoredReport");
      Intrinsics.checkNotNullParameter(updateStoredReport, "updateStoredReport");
      // Only the sender is kept; the observer is used once below and not stored.
      this.updateStoredReport = updateStoredReport;
      this.mutableCoords = new SingleLiveEvent();
      SingleLiveEvent singleLiveEvent1 = this.mutableCoords;
      // Same object as mutableCoords, so a value set on the mutable field is what observers of
      // coords receive.
      this.coords = singleLiveEvent1;
      this.mutableLocation = new MutableLiveData<Location>();
      this.mutablePinAddress = new MutableLiveData<Pair<LatLng, String>>();
      this.mutableUserLocation = new SingleLiveEvent<Location>();
      SingleLiveEvent<Location> singleLiveEvent2 = this.mutableUserLocation;
      this.userLocation = singleLiveEvent2;
      // getReport is called once, at construction.
      this.storedReport = getStoredReport.getReport();
   }

   public final ReportSender updateStoredReport;
   public final MutableLiveData<Location> mutableLocation;
   public final MutableLiveData<Pair<LatLng, String>> mutablePinAddress;
   public final SingleLiveEvent<Location> mutableUserLocation;
   public final LiveData<Location> userLocation;
   public final LiveData<ReportModel> storedReport;
}
