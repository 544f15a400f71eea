/*
 * Reacts to a change of the selected vehicle type on the map screen. It shows the new type's name
 * in the vehicle type text and then calls the view model's onVehicleTypeChanged, so the label is
 * already updated when that call runs.
 */
package map;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.map.MapActivity;

import vehicles.VehicleTypeChangedItem;

public final class VehicleTypeObserver implements Observer {

    public final MapActivity activity;

    public final MapViewModel model;

    public VehicleTypeObserver(MapActivity activity, MapViewModel model) {
      this.activity = activity;
      this.model = model;
    }

    @Override
    public final void onChanged(Object value) {
      final MapActivity activity = this.activity;
      final MapViewModel model = this.model;
      VehicleTypeChangedItem changedItem = (VehicleTypeChangedItem)value;
      nh.j_2.e(activity, "this$0");
      nh.j_2.e(model, "$this_null");
      // getString takes a resource id, so currentVehicleTypeItem.name is resolved against the
      // activity's string resources.
      String str = activity.getString(changedItem.currentVehicleTypeItem.name);
      nh.j_2.d(str, "getString(vehicleTypeCha\u2026rentVehicleTypeItem.name)");
      activity.getBinding().vehicleTypeText.setText((CharSequence)str);
      model.onVehicleTypeChanged();
    }

}
