/*
 * Turns the data source's sequence of SavedLocation values into wizard screen models, one per
 * value and in the same order. Each ordinal maps to a fixed screen. Camera and fine location
 * become permission screens carrying an Android permission name and a request code. Ride,
 * movement, notification and safety steps become tutorial screens with icon, title, body and
 * button strings. The last case builds the finish screen. An empty source gives an empty list, and
 * repeated values give repeated screens.
 */
package gateway;

import java.util.ArrayList;
import java.util.List;

import app.datasource.SavedLocationsSource;
import app.gateway.FeatureRepository;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import location.SavedLocation;

import wizard.WizardScreenModel;
import wizard.WizardScreenModel.FinishWizardScreenModel;
import wizard.WizardScreenModel.PermissionScreenModel;
import wizard.WizardScreenModel.TutorialScreenModel;

import ua.com.bikenow.R;

public final class WizardStepsMapper implements FeatureRepository {
    public final SavedLocationsSource dataSource;

    public WizardStepsMapper(SavedLocationsSource wizardDataSource) {
        Intrinsics.checkNotNullParameter(wizardDataSource, "wizardDataSource");
        this.dataSource = wizardDataSource;
    }

    @Override
    public List<WizardScreenModel> getFeatures() {
        Iterable<SavedLocation> savedLocations = this.dataSource.getSavedLocations();
        // Presized to the source's size when it is a Collection; otherwise the capacity is 10.
        ArrayList<WizardScreenModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedLocations, 10));
        for (SavedLocation savedLocation : savedLocations) {
            // Screens are chosen by ordinal, not by constant name, so reordering SavedLocation's
            // constants changes which screen each value produces.
            switch (savedLocation.ordinal()) {
                case 0:
                    // The camera step requests android.permission.CAMERA; its request code differs
                    // from the location step's, so results for the two can be told apart.
                    arrayList.add(new PermissionScreenModel("CAMERA", "android.permission.CAMERA", 30149, R.drawable.ic_camera_permission, R.string.access_to_your_camera, R.string.required_to_scan_a_qr_code_on_a_vehicle, R.string.allow));
                    break;
                case 1:
                    arrayList.add(new TutorialScreenModel("STARTRIDE", R.drawable.ic_start_ride, R.string.wiz_start_ride_title, R.string.wiz_start_ride_description, R.string._continue));
                    break;
                case 2:
                    arrayList.add(new TutorialScreenModel("FINISHRIDE", R.drawable.ic_finish_ride, R.string.wiz_finish_ride_title, R.string.wiz_finish_ride_description, R.string._continue));
                    break;
                case 3:
                    arrayList.add(new TutorialScreenModel("MOVEMENT", R.drawable.ic_movement, R.string.movement, R.string.push_off_and_push_the_throttle_to_go_nuse_the_brake_lever_to_stop, R.string._continue));
                    break;
                case 4:
                    // Notifications uses a tutorial screen, not a permission screen, so it carries
                    // no permission name or request code.
                    arrayList.add(new TutorialScreenModel("NOTIFICATIONS", R.drawable.ic_notification_permission, R.string.wiz_notification_title, R.string.wiz_notification_body, R.string.wiz_notification_button));
                    break;
                case 5:
                    arrayList.add(new TutorialScreenModel("SAFETY", R.drawable.ic_safety, R.string.safety, R.string.use_protection_for_your_safety, R.string._continue));
                    break;
                case 6:
                    // Location asks for fine location specifically, with its own request code and
                    // an enable-geo button label.
                    arrayList.add(new PermissionScreenModel("GEO", "android.permission.ACCESS_FINE_LOCATION", 9813, R.drawable.ic_geo_permission, R.string.geodata, R.string.allow_to_use_your_geodata_it_is_necessary_for_the_application_to_work_correctly, R.string.enable_geo));
                    break;
                case 7:
                    arrayList.add(new FinishWizardScreenModel("FINISH", R.drawable.ic_finish_wizard, R.string.welcome, R.string.thank_you_for_joining_us_have_a_nice_trip, R.string._continue));
                    break;
                // Any ordinal above 7 throws NoWhenBranchMatchedException and aborts the whole
                // list, so every constant needs a case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return arrayList;
    }
}
