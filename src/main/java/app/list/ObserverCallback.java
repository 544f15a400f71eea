/*
 * Reacts to LiveData emissions for many screens through one Observer class. The constructor pairs
 * an owner with an integer id, and onChanged switches on that id. Each branch casts the owner and
 * the emitted value to the types it expects, then navigates, updates a view model, drives the
 * ride-finishing UI or pushes a new list into an adapter. Ids 0 to 14 each have their own branch,
 * and any other id falls through to the payment method dialog branch. An owner that does not match
 * its id fails with ClassCastException on the first emission.
 */
package app.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.Pair;

import by.solrivo.domain.models.AppealModel;
import by.solrivo.domain.models.Profile;
import by.solrivo.domain.models.ReportCategoryModel;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleModel;
import by.solrivo.ui.screens.cooperation.list.CooperationListFragment;
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity;
import by.solrivo.ui.screens.menu.MenuActivity;
import by.solrivo.ui.screens.menu.profile.profileMenu.ProfileMenuFragment;
import by.solrivo.ui.screens.menu.support.SupportActivity;
import by.solrivo.ui.screens.payment.fondy.FondyPaymentFragment;
import by.solrivo.ui.screens.penalties.list.PenaltiesListFragment;
import by.solrivo.ui.screens.rent.start.StartRentFragment;
import by.solrivo.ui.screens.report.form.ReportFormFragment;
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionsByTypeFragment;
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription.BuySubscriptionFragment;
import by.solrivo.ui.screens.wallet.fragments.recharge.CancelRechargeCallback;
import by.solrivo.ui.screens.wallet.fragments.recharge.ConfirmRechargeCallback;
import by.solrivo.ui.screens.wallet.fragments.recharge.RechargeFragment;
import by.solrivo.ui.screens.wallet.fragments.recharge.changePaymentDialog.ChangePaymentMethodDialogFragment;

import app.authcode.AuthCodeViewModel;

import app.subscription.DurationAdapter;

import animation.CircularRevealKt;

import app.dialogs.ActionClickListener;
import app.dialogs.ButtonClickListener;
import app.dialogs.ConfirmClickListener;
import app.dialogs.DialogClickListener;

import ui.finishride.RideDetailsViewModel;

import app.payment.fondy.InitFondyModelItem;

import app.menu.MenuItemAdapter;
import app.menu.MenuItemDiffCallback;

import app.penalties2.PenaltiesListAdapter;
import app.profilemenu.ProfileMenuAdapter;
import subscriptions.SubscriptionByTypeAdapter;
import app.recharge.RechargeListItem;
import payment.methods.PaymentMethodsAdapter;
import app.ui.BindingListAdapter;
import app.profile.edit.EditProfileViewModel;
import report.ReportTypeAdapter;

import com.otaliastudios.cameraview.CameraView;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

import map.MapViewModel;
import app.coroutines.CircularRevealAnimator;

// Shared LiveData observer; id selects which screen callback runs on the owner.
public final class ObserverCallback implements Observer {
  /**
   * Set when the observer is created and never changed, so every emission takes the same branch.
   */
  public final int id;
  /**
   * Kept for as long as this observer is registered; its runtime type must match what the branch
   * for id casts it to.
   */
  public final Object owner;

  public ObserverCallback(Object obj, int i) {
    this.id = i;
    this.owner = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // Only the case 14 branch uses i, as the string resource for the dialog body; it is reset to 0
    // on every call.
    int i = 0;
    switch (this.id) {
      case 0:
        // Case 0: opens the cooperation form with the chosen category as its only argument.
        CooperationListFragment cooperationListFragment = (CooperationListFragment) this.owner;
        ReportCategoryModel cooperationCategoryModel = (ReportCategoryModel) obj;
        Intrinsics.checkNotNullParameter(cooperationListFragment, "this$0");
        NavController navController = NavHostFragment.findNavController(cooperationListFragment);
        Intrinsics.checkNotNullExpressionValue(cooperationCategoryModel, "it");
        Bundle bundle = new Bundle();
        // Parcelable is checked first, then Serializable, so a model implementing both is stored
        // as a Parcelable under cooperationCategory. A model implementing neither throws before
        // any navigation happens.
        if (Parcelable.class.isAssignableFrom(ReportCategoryModel.class)) {
          bundle.putParcelable("cooperationCategory", cooperationCategoryModel);
        } else {
          if (Serializable.class.isAssignableFrom(ReportCategoryModel.class)) {
            bundle.putSerializable("cooperationCategory", (Serializable) (Object) cooperationCategoryModel);
          } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(ReportCategoryModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
          }
        }
        navController.navigate(R.id.openCooperationForm, bundle, null);
        return;
      case 1:
        MapViewModel mapViewModel = (MapViewModel) this.owner;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "rides");
        // Case 1: only the first ride in the list matters, and an empty list leaves the map
        // unchanged.
        if (!list.isEmpty()) {
          // If the pager already shows a ride whose id matches the first ride, the branch returns,
          // so a repeated emission of the same ride does not call updateActiveRide again. A null
          // pager value always leads to the update.
          if (mapViewModel.getShowRideViewPager().getValue() != null) {
            Object currentRide = mapViewModel.getShowRideViewPager().getValue();
            Intrinsics.checkNotNull(currentRide);
            if (((RideModel) currentRide).getId() == ((RideModel) list.get(0)).getId()) {
              return;
            }
          }
          mapViewModel.updateActiveRide((RideModel) list.get(0));
        }
        return;
      case 2:
        FinishRideActivity finishRideActivity = (FinishRideActivity) this.owner;
        RideDetailsViewModel.RideStep rideStep = (RideDetailsViewModel.RideStep) obj;
        Intrinsics.checkNotNullParameter(finishRideActivity, "this$0");
        // Case 2: each ride step moves the motion layout to its constraint set and rebinds
        // buttons. A step not named here changes nothing.
        if (rideStep != RideDetailsViewModel.RideStep.TUTORIAL) {
          if (rideStep == RideDetailsViewModel.RideStep.TAKE_PICTURE) {
            finishRideActivity.getBinding().tutorialView.clearAnimation();
            finishRideActivity.getBinding().motionLayout.transitionToState(R.id.finishRideTakePictureSet);
            // Visibility 0 is View.VISIBLE, so the circular reveal plays only when the camera view
            // is not already visible.
            if (finishRideActivity.getBinding().cameraView.getVisibility() != 0) {
              CameraView cameraView = finishRideActivity.getBinding().cameraView;
              Intrinsics.checkNotNullExpressionValue(cameraView, "binding.camera");
              CircularRevealKt.circularReveal(cameraView);
            }
            finishRideActivity.getBinding().cameraView.open();
            // Clearing the preview to a transparent colour means no earlier picture stays on
            // screen while the camera is open.
            finishRideActivity.getBinding().picturePreview.setImageResource(android.R.color.transparent);
            finishRideActivity.getBinding().mainButton.setOnClickListener(new DialogClickListener(finishRideActivity, 2));
          } else if (rideStep == RideDetailsViewModel.RideStep.PICTURE_TAKING) {
            // The spinner animation starts before the view is shown, and the PICTURE_TAKEN step
            // clears it again.
            finishRideActivity.getBinding().progressView.startAnimation(AnimationUtils.loadAnimation(finishRideActivity, R.anim.anim_endeless_rotation));
            finishRideActivity.getBinding().progressView.setVisibility(0);
          } else if (rideStep == RideDetailsViewModel.RideStep.PICTURE_TAKEN) {
            finishRideActivity.getBinding().motionLayout.transitionToState(R.id.finishRidePictureTakenSet);
            finishRideActivity.getBinding().actionButton.setOnClickListener(new ActionClickListener(finishRideActivity, 4));
            finishRideActivity.getBinding().confirmButton.setOnClickListener(new ConfirmClickListener(finishRideActivity, 3));
            finishRideActivity.getBinding().progressView.clearAnimation();
            // Visibility 4 is View.INVISIBLE: the progress view stops spinning and is hidden but
            // keeps its space in the layout.
            finishRideActivity.getBinding().progressView.setVisibility(4);
          }
        } else {
          finishRideActivity.getBinding().motionLayout.transitionToState(R.id.finishRideTutorialSet);
          finishRideActivity.getBinding().mainButton.setOnClickListener(new ButtonClickListener(finishRideActivity, 2));
        }
        return;
      case 3:
        MenuActivity menuActivity = (MenuActivity) this.owner;
        List list2 = (List) obj;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // Case 3: the menu adapter is updated by hand with DiffUtil instead of through
        // updateItems.
        MenuItemAdapter menuItemAdapter = (MenuItemAdapter) menuActivity.getAdapter();
        Intrinsics.checkNotNullExpressionValue(list2, "menuItems");
        // The diff runs to completion while items still holds the old menu. Only then is the list
        // replaced and the result dispatched, so the adapter's contents match the positions the
        // diff reports.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MenuItemDiffCallback(menuItemAdapter.items, list2));
        menuItemAdapter.items.clear();
        menuItemAdapter.items.addAll(list2);
        diffResult.dispatchUpdatesTo(menuItemAdapter);
        return;
      case 4:
        ProfileMenuFragment profileMenuFragment = (ProfileMenuFragment) this.owner;
        List list3 = (List) obj;
        Intrinsics.checkNotNullParameter(profileMenuFragment, "this$0");
        // Case 4, cases 8, 11, 12 and 13 and the default branch all hand the new list to a
        // BindingListAdapter through updateItems. They differ only in which owner and which
        // adapter they read.
        BindingListAdapter adapter = (ProfileMenuAdapter) profileMenuFragment.adapter.getValue();
        Intrinsics.checkNotNullExpressionValue(list3, "profileMenuItems");
        adapter.updateItems(list3);
        return;
      case 5:
        EditProfileViewModel editProfileViewModel = (EditProfileViewModel) this.owner;
        Profile profile = (Profile) obj;
        Intrinsics.checkNotNullParameter(editProfileViewModel, "this$0");
        // Case 5: postValue may be called from any thread and applies the value later on the main
        // thread, so the name fields change asynchronously after the profile arrives.
        editProfileViewModel.firstName.postValue(profile.getFirstName());
        editProfileViewModel.lastName.postValue(profile.getLastName());
        return;
      case 6:
        SupportActivity supportActivity = (SupportActivity) this.owner;
        AppealModel appealModel = (AppealModel) obj;
        Intrinsics.checkNotNullParameter(supportActivity, "this$0");
        // Case 6: supportNavController is a late-initialised property. While it is still null, the
        // branch throws UninitializedPropertyAccessException instead of navigating.
        NavController navController2 = supportActivity.supportNavController;
        if (navController2 != null) {
          // The appeal reaches the chat screen in a bundle under the key appealModel.
          navController2.navigate(R.id.openChatFragmentFromFaq, BundleKt.bundleOf(new Pair<>("appealModel", appealModel)), null);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("supportNavController");
          throw null;
        }
      case 7:
        FondyPaymentFragment fondyPaymentFragment = (FondyPaymentFragment) this.owner;
        InitFondyModelItem initFondyModelItem = (InitFondyModelItem) obj;
        Intrinsics.checkNotNullParameter(fondyPaymentFragment, "this$0");
        // Case 7: the web view loads the baseUrl of the emitted payment model.
        fondyPaymentFragment.getBinding().fondyWebView.loadUrl(initFondyModelItem.baseUrl);
        return;
      case 8:
        PenaltiesListFragment penaltiesListFragment = (PenaltiesListFragment) this.owner;
        List list4 = (List) obj;
        Intrinsics.checkNotNullParameter(penaltiesListFragment, "this$0");
        BindingListAdapter adapter2 = (PenaltiesListAdapter) penaltiesListFragment.getAdapter().getValue();
        Intrinsics.checkNotNullExpressionValue(list4, "it");
        adapter2.updateItems(list4);
        return;
      case 9:
        AuthCodeViewModel authCodeViewModel = (AuthCodeViewModel) this.owner;
        String code = (String) obj;
        Intrinsics.checkNotNullParameter(authCodeViewModel, "$this_null");
        // Case 9: the emitted code is posted into codeInput, and as in case 5 it is applied later
        // on the main thread.
        authCodeViewModel.codeInput.postValue(code);
        return;
      case 10:
        StartRentFragment startRentFragment = (StartRentFragment) this.owner;
        VehicleModel vehicleModel = (VehicleModel) obj;
        Intrinsics.checkNotNullParameter(startRentFragment, "this$0");
        // Case 10: the Bluetooth search dialog opens first with launchSingleTop, so a second
        // emission while it is on top does not stack another copy. The connection to the vehicle's
        // MAC address starts right after.
        NavHostFragment.findNavController(startRentFragment).navigate(R.id.searchBluetoothDeviceDialog, null, new NavOptions.Builder().setLaunchSingleTop(true).build());
        startRentFragment.connectDevice(vehicleModel.getMac());
        return;
      case 11:
        ReportFormFragment reportFormFragment = (ReportFormFragment) this.owner;
        List list5 = (List) obj;
        Intrinsics.checkNotNullParameter(reportFormFragment, "this$0");
        BindingListAdapter adapter3 = (ReportTypeAdapter) reportFormFragment.getReportTypeAdapter();
        Intrinsics.checkNotNullExpressionValue(list5, "it");
        adapter3.updateItems(list5);
        return;
      case 12:
        SubscriptionsByTypeFragment subscriptionsByTypeFragment = (SubscriptionsByTypeFragment) this.owner;
        List list6 = (List) obj;
        Intrinsics.checkNotNullParameter(subscriptionsByTypeFragment, "this$0");
        BindingListAdapter adapter4 = (SubscriptionByTypeAdapter) subscriptionsByTypeFragment.getAdapter().getValue();
        Intrinsics.checkNotNullExpressionValue(list6, "it");
        adapter4.updateItems(list6);
        return;
      case 13:
        BuySubscriptionFragment buySubscriptionFragment = (BuySubscriptionFragment) this.owner;
        List list7 = (List) obj;
        Intrinsics.checkNotNullParameter(buySubscriptionFragment, "this$0");
        BindingListAdapter adapter5 = (DurationAdapter) buySubscriptionFragment.getSecondAdapter();
        Intrinsics.checkNotNullExpressionValue(list7, "it");
        adapter5.updateItems(list7);
        return;
      case 14:
        RechargeFragment rechargeFragment = (RechargeFragment) this.owner;
        RechargeListItem rechargeListItem = (RechargeListItem) obj;
        Intrinsics.checkNotNullParameter(rechargeFragment, "this$0");
        String title = rechargeFragment.getString(R.string.fill_balance_confirmation_dialog_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fill_…onfirmation_dialog_title)");
        // Case 14: a ProductItem selects the balance body and a SubscriptionItem selects the
        // subscription body, and both dialogs share one title.
        if (Intrinsics.areEqual(rechargeListItem, RechargeListItem.ProductItem.INSTANCE)) {
          i = R.string.fill_balance_confirmation_dialog_body;
        } else if (Intrinsics.areEqual(rechargeListItem, RechargeListItem.SubscriptionItem.INSTANCE)) {
          i = R.string.fill_subscription_confirmation_dialog_body;
        }
        String body = rechargeFragment.getString(i);
        Intrinsics.checkNotNullExpressionValue(body, "getString(when(it){\n    \u2026e -> 0\n                })");
        // The confirm callback is bound to this fragment, while cancelling uses a shared singleton
        // callback.
        rechargeFragment.showConfirmDialog(title, body, new ConfirmRechargeCallback(rechargeFragment), CancelRechargeCallback.INSTANCE);
        return;
      default:
        // Any id not matched above, including a negative one, lands here and is treated as the
        // payment method dialog.
        ChangePaymentMethodDialogFragment changePaymentMethodDialogFragment = (ChangePaymentMethodDialogFragment) this.owner;
        List list8 = (List) obj;
        Intrinsics.checkNotNullParameter(changePaymentMethodDialogFragment, "this$0");
        BindingListAdapter adapter6 = (PaymentMethodsAdapter) changePaymentMethodDialogFragment.getAdapter().getValue();
        Intrinsics.checkNotNullExpressionValue(list8, "it");
        adapter6.updateItems(list8);
        return;
    }
  }
}
