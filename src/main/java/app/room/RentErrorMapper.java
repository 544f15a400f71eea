/*
 * Turns a vehicle's rent error into a user-facing message for the start-rent screen. apply() reads
 * the error's reason code and looks up the matching localized string through the view model's
 * ErrorMessageResolver context. Codes it does not list fall back to the error's own message. A
 * vehicle with no rent error, or an error with no reason code, yields null.
 */
package app.room;

import android.content.res.Resources;

import androidx.arch.core.util.Function;

import by.solrivo.domain.models.ApiErrorModel;
import by.solrivo.domain.models.VehicleModel;

import app.mapping.ErrorMessageResolver;
import app.rent.start.StartRentViewModel;

import ua.com.bikenow.R;

public final class RentErrorMapper implements Function {
    /**
     * Held as Object and cast on each apply() call, so a wrong type only fails when the mapping
     * runs.
     */
    public final Object owner;

    /**
     * The int argument is ignored. owner must be a StartRentViewModel, otherwise the cast in
     * apply() fails.
     */
    public RentErrorMapper(Object obj, int i) {
        this.owner = obj;
    }

    @Override
    public final Object apply(Object vehicleModel) {
        // Both casts throw ClassCastException if owner is not a StartRentViewModel or the argument
        // is not a VehicleModel.
        StartRentViewModel startRentViewModel = (StartRentViewModel) this.owner;
        VehicleModel vehicle = (VehicleModel) vehicleModel;
        ErrorMessageResolver resolver = startRentViewModel.getRentErrorResource();
        ApiErrorModel rentError = vehicle.getRentError();
        String str = null;
        // A missing error and a missing reason code both leave reasonCode null, so the switch is
        // skipped and str stays null.
        String reasonCode = rentError == null ? null : rentError.getReasonCode();
        if (reasonCode != null) {
            // Matching is exact and case-sensitive on the reason code string; for example
            // "LOW_BATTERY" resolves to error_message_low_battery, while "low_battery" goes to the
            // default branch.
            switch (reasonCode) {
                case "ACCOUNT_IS_BLOCKED":
                    // Each case reads its string from the resolver's context resources, so the
                    // text follows the device's current locale configuration.
                    str = resolver.context.getResources().getString(R.string.error_message_account_is_blocked);
                    break;
                case "BIKE_NOT_FOUND":
                    str = resolver.context.getResources().getString(R.string.error_message_bike_not_found);
                    break;
                case "LOW_BATTERY":
                    str = resolver.context.getResources().getString(R.string.error_message_low_battery);
                    break;
                case "BIKE_RESERVED_BY_OTHER_USER":
                    str = resolver.context.getResources().getString(R.string.error_message_bike_reserved_by_other_user);
                    break;
                case "BIKE_IN_PAUSE":
                    str = resolver.context.getResources().getString(R.string.error_message_bike_in_pause);
                    break;
                case "SUBSCRIPTION_NOT_FOUND":
                    str = resolver.context.getResources().getString(R.string.error_message_subscription_not_found);
                    break;
                case "MAX_RIDES_COUNT":
                    str = resolver.context.getResources().getString(R.string.error_message_max_ride_count);
                    break;
                case "NOT_ENOUGH_MONEY_ON_BALANCE":
                    str = resolver.context.getResources().getString(R.string.error_message_not_enought_money_on_balance);
                    break;
                case "NOT_ACCEPTABLE_SUBSCRIPTION":
                    str = resolver.context.getResources().getString(R.string.error_message_subscription_not_acceptable);
                    break;
                case "NOT_ONE_TIME_SUBSCRIPTION":
                    str = resolver.context.getResources().getString(R.string.error_message_subscription_not_one_time);
                    break;
                case "BIKE_IN_SERVICE_MODE":
                    str = resolver.context.getResources().getString(R.string.error_message_bike_in_service_mode);
                    break;
                case "USER_SUBSCRIPTION_NOT_FOUND":
                    str = resolver.context.getResources().getString(R.string.error_message_user_subscription_not_found);
                    break;
                case "NO_BIND_CARD":
                    str = resolver.context.getResources().getString(R.string.error_message_no_bind_card);
                    break;
                case "BIKE_ALREADY_IN_USE":
                    str = resolver.context.getResources().getString(R.string.error_message_bike_already_in_use);
                    break;
                case "USER_SUBSCRIPTION_EXPIRED":
                    str = resolver.context.getResources().getString(R.string.error_message_user_subscription_expired);
                    break;
                case "PROFILE_NOT_FILLED":
                    str = resolver.context.getResources().getString(R.string.error_message_profile_not_filled);
                    break;
                case "NOT_PAID_RIDE_EXIST":
                    str = resolver.context.getResources().getString(R.string.error_message_not_paid_ride_exist);
                    break;
                case "NOT_PAID_PENALTIES_EXIST":
                    str = resolver.context.getResources().getString(R.string.error_message_not_paid_penalties_exist);
                    break;
                // rentError is non-null here because reasonCode was read from it and was non-null.
                default:
                    // unknown reason codes fall back to the server's message
                    return rentError.getMessage();
            }
        }
        // Holds null when there was no reason code, otherwise the resolved resource string.
        return str;
    }
}
