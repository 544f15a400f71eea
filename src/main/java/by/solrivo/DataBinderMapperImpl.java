/*
 * Maps Android layout ids to the data-binding objects that wrap an inflated view, and maps tags
 * back to ids. The static table layoutIds turns each known layout id into a dense case number from
 * 1 to 98. getDataBinder looks that number up, checks that the view's tag reads "layout/<name>_0"
 * for the same layout, and constructs the binding class paired with it in a switch. getLayoutId
 * runs the other way, from a tag string to a layout id by reflection, and accepts the result only
 * if the same table holds it, so the table, the tag literals and the case labels must stay in
 * agreement. convertBrIdToString finds a variable id's name by scanning BR's public fields, and
 * collectDependencies hands out one further mapper from the androidx base adapters package.
 */
package by.solrivo;

import app.databinding.ContainerBinding;
import app.databinding.FrameBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.EmailInputBinding;
import app.databinding.ActivityEventsBindingImpl;
import app.databinding.ParkingPhotoBinding;
import app.databinding.ActivityHistoryBindingImpl;
import app.databinding.VehicleDetailBinding;
import app.databinding.ActivityMenuBindingImpl;
import app.databinding.ActivityPayDebtBindingImpl;
import app.databinding.ActivityPenaltiesBindingImpl;
import app.databinding.ActivityPhoneNumberValidationBindingImpl;
import app.databinding.ActivityProfileBindingImpl;
import app.databinding.SimpleFrameBindingImpl;
import app.databinding.EmptyContainerBinding;
import app.databinding.ActivityReportBindingImpl;
import app.databinding.ActivityScanBinding;
import app.databinding.ActivitySelectLocationBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.SingleFrameBindingImpl;
import app.databinding.FrameContainerBinding;
import app.databinding.WizardBinding;
import app.databinding.BeepReportBinding;
import app.databinding.ForceCloseHelpBinding;
import app.databinding.DialogChangeAvatarBindingImpl;
import app.databinding.DialogChangePaymentMethodBindingImpl;
import app.databinding.CountrySearchBindingImpl;
import app.databinding.ParkingRulesBinding;
import app.databinding.ForceStopBinding;
import app.databinding.DialogParkingRulesBinding;
import app.databinding.RideRatingBindingImpl;
import app.databinding.PhotoPickerBindingImpl;
import app.databinding.CouponInputBindingImpl;
import app.databinding.WebViewScreenBindingImpl;
import app.databinding.AlfaBankWebBinding;
import app.databinding.AppealsBinding;
import app.databinding.AssistWebViewBinding;
import app.databinding.FragmentAuthCodeBindingImpl;
import app.databinding.InviteBinding;
import app.databinding.TariffSelectionBinding;
import app.databinding.AppealDetailBinding;
import app.databinding.ReportCategoryBindingImpl;
import app.databinding.FragmentCooperationListBinding;
import app.databinding.ProfileBinding;
import app.databinding.EventItemBindingImpl;
import app.databinding.EventsListBindingImpl;
import app.databinding.FaqBindingImpl;
import app.databinding.FondyWebBinding;
import app.databinding.RideDetailsBinding;
import app.databinding.HistoryListBinding;
import app.databinding.LiqPayBinding;
import app.databinding.FragmentMySubscriptionsBindingImpl;
import app.databinding.PaymentMethodCardBinding;
import app.databinding.PaymentChoiceBinding;
import app.databinding.PaymentCardsBinding;
import app.databinding.FragmentPenaltiesListBindingImpl;
import app.databinding.PenaltyDetailsBinding;
import app.databinding.RegistrationPhoneBinding;
import app.databinding.ProfileMenuBindingImpl;
import app.databinding.PromotionDetailsBindingImpl;
import app.databinding.PromotionsListBinding;
import app.databinding.RechargeFragmentBinding;
import app.databinding.VehicleSubscriptionBinding;
import app.databinding.ReportBinding;
import app.databinding.ReportListBinding;
import app.databinding.RideControlBinding;
import app.databinding.QrScannerBinding;
import app.databinding.PinEntryBindingImpl;
import app.databinding.FragmentStripePaymentBinding;
import app.databinding.SubscriptionsBinding;
import app.databinding.UserBalanceBinding;
import app.databinding.OnboardingBindingImpl;
import app.databinding.ItemStatusBindingImpl;
import app.databinding.AppealItemBinding;
import app.databinding.PaymentMethodContainerBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ItemCityBindingImpl;
import app.databinding.ItemCooperationCategoryListBindingImpl;
import app.databinding.CountryItemBinding;
import app.databinding.RadioOptionBinding;
import app.databinding.AlertItemBinding;
import app.databinding.ItemFaqListBinding;
import app.databinding.HistoryListItemBinding;
import app.databinding.IconTextBinding;
import app.databinding.ItemMySubscriptionBindingImpl;
import app.databinding.PaymentCardBindingImpl;
import app.databinding.PenaltyItemBinding;
import app.databinding.GuidelineImageBinding;
import app.databinding.PromotionDetailsBinding;
import app.databinding.BalanceItemBinding;
import app.databinding.ReportItemBinding;
import app.databinding.ReportCategoryItemBinding;
import app.databinding.PhotoReportBinding;
import app.databinding.ReportTypeItemBinding;
import app.databinding.ItemSubscriptionByTypeBinding;
import app.databinding.VehicleTypeItemBinding;
import app.databinding.SubscriptionItemBinding;
import app.databinding.StatusBadgeBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import text.Strings;

import ua.com.bikenow.R;

/**
 * Keeps no instance state: every lookup reads the one static table, so any number of instances
 * answer alike. The table is filled by the static block during class initialization, before any
 * method here can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id and valued by the case number that getDataBinder switches on.
   * SparseIntArray.get returns 0 for a key it does not hold, so every stored value must stay above
   * 0 for the > 0 checks in getDataBinder and getLayoutId to tell a known layout from an unknown
   * one. The capacity of 98 matches the 98 entries put below, so the array does not need to grow
   * while the static block runs.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(98);

  static {
    // Each value is the case label in getDataBinder that builds this layout's binding, and the tag
    // literal in that case names the same layout. For example, value 1 here pairs with case 1,
    // which expects the tag "layout/activity_cooperation_0". Changing a number or a layout in one
    // place without the other sends a view to the wrong case, where the tag comparison throws.
    layoutIds.put(R.layout.activity_cooperation, 1);
    layoutIds.put(R.layout.activity_coupon, 2);
    layoutIds.put(R.layout.activity_create_your_profile, 3);
    layoutIds.put(R.layout.activity_enter_new_email, 4);
    layoutIds.put(R.layout.activity_events, 5);
    layoutIds.put(R.layout.activity_finish_ride, 6);
    layoutIds.put(R.layout.activity_history, 7);
    layoutIds.put(R.layout.activity_map, 8);
    layoutIds.put(R.layout.activity_menu, 9);
    layoutIds.put(R.layout.activity_pay_debt, 10);
    layoutIds.put(R.layout.activity_penalties, 11);
    layoutIds.put(R.layout.activity_phone_number_validation, 12);
    layoutIds.put(R.layout.activity_profile, 13);
    layoutIds.put(R.layout.activity_promotions, 14);
    layoutIds.put(R.layout.activity_rent, 15);
    layoutIds.put(R.layout.activity_report, 16);
    layoutIds.put(R.layout.activity_scan, 17);
    layoutIds.put(R.layout.activity_select_location, 18);
    layoutIds.put(R.layout.activity_subscriptions, 19);
    layoutIds.put(R.layout.activity_support, 20);
    layoutIds.put(R.layout.activity_wallet, 21);
    layoutIds.put(R.layout.activity_wizard, 22);
    // Numbers run in the alphabetical order of the layout names across all groups (activity,
    // dialog, fragment, include, item). Inserting a layout in that order would shift every later
    // number and its case label. Appending it as 99 leaves the existing pairs untouched.
    layoutIds.put(R.layout.dialog_beep, 23);
    layoutIds.put(R.layout.dialog_bicycle_finish_ride, 24);
    layoutIds.put(R.layout.dialog_change_avatar, 25);
    layoutIds.put(R.layout.dialog_change_payment_method, 26);
    layoutIds.put(R.layout.dialog_country_code, 27);
    layoutIds.put(R.layout.dialog_finish_ride, 28);
    layoutIds.put(R.layout.dialog_force_finish_ride, 29);
    layoutIds.put(R.layout.dialog_parking_rules, 30);
    layoutIds.put(R.layout.dialog_rate_your_trip, 31);
    layoutIds.put(R.layout.dialog_select_image, 32);
    layoutIds.put(R.layout.fragment_activate_coupon, 33);
    layoutIds.put(R.layout.fragment_adyen_payment, 34);
    layoutIds.put(R.layout.fragment_alfa_bank_payment, 35);
    layoutIds.put(R.layout.fragment_appeals_list, 36);
    layoutIds.put(R.layout.fragment_assist_payment, 37);
    layoutIds.put(R.layout.fragment_auth_code, 38);
    layoutIds.put(R.layout.fragment_bonuses, 39);
    layoutIds.put(R.layout.fragment_buy_subscription, 40);
    layoutIds.put(R.layout.fragment_chat_list, 41);
    layoutIds.put(R.layout.fragment_cooperation_form, 42);
    layoutIds.put(R.layout.fragment_cooperation_list, 43);
    layoutIds.put(R.layout.fragment_edit_profile, 44);
    layoutIds.put(R.layout.fragment_events_details, 45);
    layoutIds.put(R.layout.fragment_events_list, 46);
    layoutIds.put(R.layout.fragment_faq_list, 47);
    layoutIds.put(R.layout.fragment_fondy_payment, 48);
    layoutIds.put(R.layout.fragment_history_details, 49);
    layoutIds.put(R.layout.fragment_history_list, 50);
    layoutIds.put(R.layout.fragment_liqpay_payment, 51);
    layoutIds.put(R.layout.fragment_my_subscriptions, 52);
    layoutIds.put(R.layout.fragment_pay_debt_detail, 53);
    layoutIds.put(R.layout.fragment_payment_card_selector, 54);
    layoutIds.put(R.layout.fragment_payment_cards, 55);
    layoutIds.put(R.layout.fragment_penalties_list, 56);
    layoutIds.put(R.layout.fragment_penalty_details, 57);
    layoutIds.put(R.layout.fragment_phone_number, 58);
    layoutIds.put(R.layout.fragment_profile_menu, 59);
    layoutIds.put(R.layout.fragment_promotion_details, 60);
    layoutIds.put(R.layout.fragment_promotions_list, 61);
    layoutIds.put(R.layout.fragment_recharge, 62);
    layoutIds.put(R.layout.fragment_rent_start, 63);
    layoutIds.put(R.layout.fragment_report_form, 64);
    layoutIds.put(R.layout.fragment_report_list, 65);
    layoutIds.put(R.layout.fragment_ride, 66);
    layoutIds.put(R.layout.fragment_scan_camera, 67);
    layoutIds.put(R.layout.fragment_scan_pin, 68);
    layoutIds.put(R.layout.fragment_stripe_payment, 69);
    layoutIds.put(R.layout.fragment_subscriptions_by_type, 70);
    layoutIds.put(R.layout.fragment_wallet, 71);
    layoutIds.put(R.layout.fragment_wizard, 72);
    layoutIds.put(R.layout.include_payment_method_layout, 73);
    layoutIds.put(R.layout.item_appeals_list, 74);
    layoutIds.put(R.layout.item_change_payment_model, 75);
    layoutIds.put(R.layout.item_chat_list, 76);
    layoutIds.put(R.layout.item_city, 77);
    layoutIds.put(R.layout.item_cooperation_category_list, 78);
    layoutIds.put(R.layout.item_country_code, 79);
    layoutIds.put(R.layout.item_duration, 80);
    layoutIds.put(R.layout.item_events_list, 81);
    layoutIds.put(R.layout.item_faq_list, 82);
    layoutIds.put(R.layout.item_history_list, 83);
    layoutIds.put(R.layout.item_menu, 84);
    layoutIds.put(R.layout.item_my_subscription, 85);
    layoutIds.put(R.layout.item_payment_model, 86);
    layoutIds.put(R.layout.item_penalties_list, 87);
    layoutIds.put(R.layout.item_profile_menu, 88);
    layoutIds.put(R.layout.item_promotions_list, 89);
    layoutIds.put(R.layout.item_recharge, 90);
    layoutIds.put(R.layout.item_rent_hint, 91);
    layoutIds.put(R.layout.item_report_category_list, 92);
    layoutIds.put(R.layout.item_report_photo_list, 93);
    layoutIds.put(R.layout.item_report_type_list, 94);
    layoutIds.put(R.layout.item_subscription_by_type, 95);
    layoutIds.put(R.layout.item_subscription_vehicle_type, 96);
    layoutIds.put(R.layout.item_vehicle_subscription, 97);
    // Last entry: 98 is also the highest case label in getDataBinder and the table's initial
    // capacity. A new layout needs a put here and a matching case with its tag literal in the
    // second switch. getLayoutId then picks it up through this same table.
    layoutIds.put(R.layout.item_vehicle_type, 98);
  }

  /**
   * Picks the binding for one inflated root view in three steps. First, the layout id becomes its
   * case number through layoutIds. Then the view's tag is read and must be present. Finally, the
   * case compares the tag with the one string it accepts before constructing that layout's binding
   * from the given component and view. For example, R.layout.activity_cooperation maps to 1, and a
   * tag of "layout/activity_cooperation_0" yields a new ContainerBinding; any other non-null tag
   * there throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unmapped layout ids come back as 0 here, because SparseIntArray.get returns 0 for a missing
    // key.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The view's tag is read only for a mapped id. An unmapped layout therefore goes straight to
    // the final return null without requiring any tag on the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException before any case runs. This keeps it
      // apart from the IllegalArgumentException that a present but wrong tag gets inside a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 50 live in this switch and 51 to 98 in the next. Every case here either returns
      // or throws, so a number from 1 to 50 never reaches the second switch. A number from 51 to
      // 98 matches nothing here and falls through to it.
      switch(localizedLayoutId) {
        // Each case follows one pattern: the expected literal is the receiver of equals. A tag of
        // any type, String or not, is therefore compared without a cast and simply fails when it
        // differs.
        case  1: {
          if ("layout/activity_cooperation_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          // A mapped layout whose view carries another layout's tag, or the right name with a
          // different suffix, is refused here. The message includes the received tag, and the view
          // is neither bound with the wrong class nor passed on as null.
          throw new IllegalArgumentException(Strings.concat("The tag for activity_cooperation is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_coupon is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_create_your_profile_0".equals(tag)) {
            return new ProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_create_your_profile is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_enter_new_email_0".equals(tag)) {
            return new EmailInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_enter_new_email is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_events_0".equals(tag)) {
            return new ActivityEventsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_events is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_finish_ride_0".equals(tag)) {
            // The class built for a layout need not share the layout's name. Within this class,
            // only this case ties activity_finish_ride to ParkingPhotoBinding, so renaming either
            // side means editing the literal, the message and the constructor call together.
            return new ParkingPhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_finish_ride is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_history is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_map_0".equals(tag)) {
            return new VehicleDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_map is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/activity_menu_0".equals(tag)) {
            return new ActivityMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_menu is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/activity_pay_debt_0".equals(tag)) {
            return new ActivityPayDebtBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_pay_debt is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/activity_penalties_0".equals(tag)) {
            return new ActivityPenaltiesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_penalties is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/activity_phone_number_validation_0".equals(tag)) {
            return new ActivityPhoneNumberValidationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_phone_number_validation is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_profile is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/activity_promotions_0".equals(tag)) {
            return new SimpleFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_promotions is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/activity_rent_0".equals(tag)) {
            return new EmptyContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_rent is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_report is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_scan is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/activity_select_location_0".equals(tag)) {
            return new ActivitySelectLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_select_location is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/activity_subscriptions_0".equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_subscriptions is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/activity_support_0".equals(tag)) {
            return new SingleFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_support is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new FrameContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_wallet is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/activity_wizard_0".equals(tag)) {
            return new WizardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_wizard is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/dialog_beep_0".equals(tag)) {
            return new BeepReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_beep is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/dialog_bicycle_finish_ride_0".equals(tag)) {
            return new ForceCloseHelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_bicycle_finish_ride is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/dialog_change_avatar_0".equals(tag)) {
            return new DialogChangeAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_change_avatar is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/dialog_change_payment_method_0".equals(tag)) {
            return new DialogChangePaymentMethodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_change_payment_method is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/dialog_country_code_0".equals(tag)) {
            return new CountrySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_country_code is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/dialog_finish_ride_0".equals(tag)) {
            return new ParkingRulesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_finish_ride is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/dialog_force_finish_ride_0".equals(tag)) {
            return new ForceStopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_force_finish_ride is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/dialog_parking_rules_0".equals(tag)) {
            return new DialogParkingRulesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_parking_rules is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/dialog_rate_your_trip_0".equals(tag)) {
            return new RideRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_rate_your_trip is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/dialog_select_image_0".equals(tag)) {
            return new PhotoPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_select_image is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/fragment_activate_coupon_0".equals(tag)) {
            return new CouponInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_activate_coupon is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/fragment_adyen_payment_0".equals(tag)) {
            return new WebViewScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_adyen_payment is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/fragment_alfa_bank_payment_0".equals(tag)) {
            return new AlfaBankWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_alfa_bank_payment is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/fragment_appeals_list_0".equals(tag)) {
            return new AppealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_appeals_list is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/fragment_assist_payment_0".equals(tag)) {
            return new AssistWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_assist_payment is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/fragment_auth_code_0".equals(tag)) {
            return new FragmentAuthCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_auth_code is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/fragment_bonuses_0".equals(tag)) {
            return new InviteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_bonuses is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/fragment_buy_subscription_0".equals(tag)) {
            return new TariffSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_buy_subscription is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new AppealDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_chat_list is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/fragment_cooperation_form_0".equals(tag)) {
            return new ReportCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_cooperation_form is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/fragment_cooperation_list_0".equals(tag)) {
            return new FragmentCooperationListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_cooperation_list is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_edit_profile is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/fragment_events_details_0".equals(tag)) {
            return new EventItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_events_details is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/fragment_events_list_0".equals(tag)) {
            return new EventsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_events_list is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/fragment_faq_list_0".equals(tag)) {
            return new FaqBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_faq_list is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/fragment_fondy_payment_0".equals(tag)) {
            return new FondyWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_fondy_payment is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/fragment_history_details_0".equals(tag)) {
            return new RideDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_history_details is invalid. Received: ", tag));
        }
        case  50: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new HistoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_history_list is invalid. Received: ", tag));
        }
      }
      // Reached only for case numbers 51 to 98. Because layoutIds holds only the values 1 to 98,
      // every mapped id lands on exactly one case in one of the two switches and never falls out
      // to the return null below.
      switch(localizedLayoutId) {
        case  51: {
          if ("layout/fragment_liqpay_payment_0".equals(tag)) {
            return new LiqPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_liqpay_payment is invalid. Received: ", tag));
        }
        case  52: {
          if ("layout/fragment_my_subscriptions_0".equals(tag)) {
            return new FragmentMySubscriptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_my_subscriptions is invalid. Received: ", tag));
        }
        case  53: {
          if ("layout/fragment_pay_debt_detail_0".equals(tag)) {
            return new PaymentMethodCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_pay_debt_detail is invalid. Received: ", tag));
        }
        case  54: {
          if ("layout/fragment_payment_card_selector_0".equals(tag)) {
            return new PaymentChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_payment_card_selector is invalid. Received: ", tag));
        }
        case  55: {
          if ("layout/fragment_payment_cards_0".equals(tag)) {
            return new PaymentCardsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_payment_cards is invalid. Received: ", tag));
        }
        case  56: {
          if ("layout/fragment_penalties_list_0".equals(tag)) {
            return new FragmentPenaltiesListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_penalties_list is invalid. Received: ", tag));
        }
        case  57: {
          if ("layout/fragment_penalty_details_0".equals(tag)) {
            return new PenaltyDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_penalty_details is invalid. Received: ", tag));
        }
        case  58: {
          if ("layout/fragment_phone_number_0".equals(tag)) {
            return new RegistrationPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_phone_number is invalid. Received: ", tag));
        }
        case  59: {
          if ("layout/fragment_profile_menu_0".equals(tag)) {
            return new ProfileMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_profile_menu is invalid. Received: ", tag));
        }
        case  60: {
          if ("layout/fragment_promotion_details_0".equals(tag)) {
            return new PromotionDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_promotion_details is invalid. Received: ", tag));
        }
        case  61: {
          if ("layout/fragment_promotions_list_0".equals(tag)) {
            return new PromotionsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_promotions_list is invalid. Received: ", tag));
        }
        case  62: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new RechargeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_recharge is invalid. Received: ", tag));
        }
        case  63: {
          if ("layout/fragment_rent_start_0".equals(tag)) {
            return new VehicleSubscriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_rent_start is invalid. Received: ", tag));
        }
        case  64: {
          if ("layout/fragment_report_form_0".equals(tag)) {
            return new ReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_report_form is invalid. Received: ", tag));
        }
        case  65: {
          if ("layout/fragment_report_list_0".equals(tag)) {
            return new ReportListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_report_list is invalid. Received: ", tag));
        }
        case  66: {
          if ("layout/fragment_ride_0".equals(tag)) {
            return new RideControlBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_ride is invalid. Received: ", tag));
        }
        case  67: {
          if ("layout/fragment_scan_camera_0".equals(tag)) {
            return new QrScannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_scan_camera is invalid. Received: ", tag));
        }
        case  68: {
          if ("layout/fragment_scan_pin_0".equals(tag)) {
            return new PinEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_scan_pin is invalid. Received: ", tag));
        }
        case  69: {
          if ("layout/fragment_stripe_payment_0".equals(tag)) {
            return new FragmentStripePaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_stripe_payment is invalid. Received: ", tag));
        }
        case  70: {
          if ("layout/fragment_subscriptions_by_type_0".equals(tag)) {
            return new SubscriptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_subscriptions_by_type is invalid. Received: ", tag));
        }
        case  71: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new UserBalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_wallet is invalid. Received: ", tag));
        }
        case  72: {
          if ("layout/fragment_wizard_0".equals(tag)) {
            return new OnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_wizard is invalid. Received: ", tag));
        }
        case  73: {
          if ("layout/include_payment_method_layout_0".equals(tag)) {
            return new ItemStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for include_payment_method_layout is invalid. Received: ", tag));
        }
        case  74: {
          if ("layout/item_appeals_list_0".equals(tag)) {
            return new AppealItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_appeals_list is invalid. Received: ", tag));
        }
        case  75: {
          if ("layout/item_change_payment_model_0".equals(tag)) {
            return new PaymentMethodContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_change_payment_model is invalid. Received: ", tag));
        }
        case  76: {
          if ("layout/item_chat_list_0".equals(tag)) {
            return new ChatMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_chat_list is invalid. Received: ", tag));
        }
        // Worked case: for R.layout.item_city the table gives 77, the first switch has no 77, and
        // this branch returns a new ItemCityBindingImpl when the tag is "layout/item_city_0". A
        // view inflated from item_faq_list but passed with this id would carry
        // "layout/item_faq_list_0" and throw here.
        case  77: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_city is invalid. Received: ", tag));
        }
        case  78: {
          if ("layout/item_cooperation_category_list_0".equals(tag)) {
            return new ItemCooperationCategoryListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_cooperation_category_list is invalid. Received: ", tag));
        }
        case  79: {
          if ("layout/item_country_code_0".equals(tag)) {
            return new CountryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_country_code is invalid. Received: ", tag));
        }
        case  80: {
          if ("layout/item_duration_0".equals(tag)) {
            return new RadioOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_duration is invalid. Received: ", tag));
        }
        case  81: {
          if ("layout/item_events_list_0".equals(tag)) {
            return new AlertItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_events_list is invalid. Received: ", tag));
        }
        case  82: {
          if ("layout/item_faq_list_0".equals(tag)) {
            return new ItemFaqListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_faq_list is invalid. Received: ", tag));
        }
        case  83: {
          if ("layout/item_history_list_0".equals(tag)) {
            return new HistoryListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_history_list is invalid. Received: ", tag));
        }
        case  84: {
          if ("layout/item_menu_0".equals(tag)) {
            return new IconTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_menu is invalid. Received: ", tag));
        }
        case  85: {
          if ("layout/item_my_subscription_0".equals(tag)) {
            return new ItemMySubscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_my_subscription is invalid. Received: ", tag));
        }
        case  86: {
          if ("layout/item_payment_model_0".equals(tag)) {
            return new PaymentCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_payment_model is invalid. Received: ", tag));
        }
        case  87: {
          if ("layout/item_penalties_list_0".equals(tag)) {
            return new PenaltyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_penalties_list is invalid. Received: ", tag));
        }
        case  88: {
          if ("layout/item_profile_menu_0".equals(tag)) {
            return new GuidelineImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_profile_menu is invalid. Received: ", tag));
        }
        case  89: {
          if ("layout/item_promotions_list_0".equals(tag)) {
            return new PromotionDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_promotions_list is invalid. Received: ", tag));
        }
        case  90: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new BalanceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_recharge is invalid. Received: ", tag));
        }
        case  91: {
          if ("layout/item_rent_hint_0".equals(tag)) {
            return new ReportItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_rent_hint is invalid. Received: ", tag));
        }
        case  92: {
          if ("layout/item_report_category_list_0".equals(tag)) {
            return new ReportCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_report_category_list is invalid. Received: ", tag));
        }
        case  93: {
          if ("layout/item_report_photo_list_0".equals(tag)) {
            return new PhotoReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_report_photo_list is invalid. Received: ", tag));
        }
        case  94: {
          if ("layout/item_report_type_list_0".equals(tag)) {
            return new ReportTypeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_report_type_list is invalid. Received: ", tag));
        }
        case  95: {
          if ("layout/item_subscription_by_type_0".equals(tag)) {
            return new ItemSubscriptionByTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_subscription_by_type is invalid. Received: ", tag));
        }
        case  96: {
          if ("layout/item_subscription_vehicle_type_0".equals(tag)) {
            return new VehicleTypeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_subscription_vehicle_type is invalid. Received: ", tag));
        }
        case  97: {
          if ("layout/item_vehicle_subscription_0".equals(tag)) {
            return new SubscriptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_vehicle_subscription is invalid. Received: ", tag));
        }
        // Last case; its number and layout name must match the final put in the static block.
        case  98: {
          if ("layout/item_vehicle_type_0".equals(tag)) {
            return new StatusBadgeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_vehicle_type is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIds does not map the id. Returning null rather than throwing lets a
    // caller that holds several mappers, such as the one returned by collectDependencies, ask the
    // next one instead.
    return null;
  }

  /**
   * Multi-root form that takes an array of root views. It shares layoutIds with the single-view
   * method but reads only views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a mapped id, the first root view must carry a tag, the same rule as in the single-view
      // method. An unmapped id skips this check whether or not the views carry tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag ("layout/<name>_0") back into the layout's resource id; 0 for a tag that names
   * no layout of this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects a null tag, a tag without the "layout/" prefix and a tag without the "_0" suffix.
    // The null test comes first, so startsWith never runs on null. For example,
    // "layout/item_city_1" fails on the suffix and returns 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The name between prefix and suffix is cut out by fixed offsets: 7 is the length of
      // "layout/" and 2 is that of "_0". For "layout/item_city_0" (18 characters), substring(7,
      // 16) gives "item_city", and that field's static int is then read with getInt(null).
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The id found by name is accepted only if layoutIds maps it. A layout field that exists but
      // has no case here therefore yields 0, just like an unknown name, which keeps this method in
      // step with getDataBinder.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** Names a variable id of BR, or null for an id that BR does not hold. */
  @Override
  public String convertBrIdToString(int localId) {
    // Class.getFields returns public fields, inherited ones included, in no particular order. The
    // loop returns the first field whose value equals localId, so if two fields held the same
    // value, either name could come back.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads a static field, and the match is by numeric value alone.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the search with null at once, even if a later field would
        // have matched.
        return null;
      }
    }
    return null;
  }

  /**
   * Lists the mappers this one depends on beyond its own table: here, exactly one mapper from the
   * androidx base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper are created on each call, so callers may keep or change the list
    // without affecting later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
