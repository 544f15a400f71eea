/*
 * Routes clicks from several screens through one listener: the type code chosen at construction
 * decides which cast is applied to target and which action runs. Codes 0 to 7 each name a specific
 * class, and any other code falls through to the report success dialog. A target whose class does
 * not match its code fails with a ClassCastException on the first click. Most branches close or
 * leave a screen; the rating branch instead gathers the entered text and the chosen score and
 * starts sending them.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ride.rating.RateTripDialog;
import app.ui.WebViewActivity;

import app.ui.banner.BannerFragment;

import by.solrivo.domain.models.Rating;
import by.solrivo.ui.screens.cooperation.details.dialogs.CooperationSuccessDialog;
import by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.changeEmail.EnterNewEmailDialogActivity;
import by.solrivo.ui.screens.rent.bluetoothDialog.DeviceOfflineDialog;
import by.solrivo.ui.screens.report.form.successDialog.ReportSuccessDialog;

import java.util.Map;
import java.util.Objects;

import ua.com.bikenow.R;

import ui.finishride.RideDetailsViewModel;
import ui.finishride.SendWithRateCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import wizard.PermissionWizardFragment;
import wizard.WizardScreenModel;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's whole life; onClick switches on it on every click.
     */
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((AvatarChangeable) this.target).onCancel();
                return;
            case 1:
                ((WebViewActivity) this.target).onBackPressed();
                return;
            case 2: {
                CooperationSuccessDialog successDialog = (CooperationSuccessDialog) this.target;
                // Dismissing and finishing are guarded separately, since either the dialog or the
                // hosting activity may be absent, and one being missing does not stop the other
                // step.
                Dialog dialog = successDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Activity activity = successDialog.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 3: {
                RateTripDialog rateDialog = (RateTripDialog) this.target;
                RideDetailsViewModel viewModel = rateDialog.getTripViewModel();
                // Description field is looked up in the fragment's view cache first
                Map<Integer, View> cache = rateDialog.getViewCache();
                View descriptionView = cache.get(R.id.etBadRateDesc);
                if (descriptionView == null) {
                    View root = rateDialog.getView();
                    if (root != null) {
                        // On a cache miss the field is found under the fragment's root view and
                        // then stored, so later clicks skip the search.
                        descriptionView = root.findViewById(R.id.etBadRateDesc);
                        if (descriptionView != null) {
                            cache.put(R.id.etBadRateDesc, descriptionView);
                        }
                    }
                }
                String description = String.valueOf(((AppCompatEditText) descriptionView).getText());
                Object selected = rateDialog.getRatingViewModel().mutableRating.getValue();
                // requireNonNull throws when no score has been picked yet, so a score has to be
                // selected before this button can submit.
                int value = ((Number) Objects.requireNonNull(selected)).intValue();
                Rating rating = new Rating(description, value);
                // The send runs in the rate view model's scope and is started at once by
                // CoroutineStart.DEFAULT. The click handler returns without waiting for it, and
                // the work is cancelled if that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SendWithRateCoroutineKt.sendWithRate(viewModel, rating, continuation));
                return;
            }
            case 4:
                ((EnterNewEmailDialogActivity) this.target).onBackPressed();
                return;
            case 5: {
                PermissionWizardFragment fragment = (PermissionWizardFragment) this.target;
                // The page's next button: requests the page's permission.
                fragment.onNextButtonClicked(view);
                return;
            }
            case 6: {
                DeviceOfflineDialog offlineDialog = (DeviceOfflineDialog) this.target;
                Activity activity = offlineDialog.getActivity();
                if (activity != null) {
                    // The back press is forwarded to the hosting activity only while the dialog is
                    // attached to one.
                    activity.onBackPressed();
                }
                return;
            }
            case 7: {
                BannerFragment banner = (BannerFragment) this.target;
                // The balance callback is optional and runs before the banner dialog is dismissed.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = banner.onUpdateMoney;
                if (callback != null) {
                    callback.invoke();
                }
                Dialog dialog = banner.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // Same close sequence as case 2, applied to the report success dialog.
                ReportSuccessDialog successDialog = (ReportSuccessDialog) this.target;
                Dialog dialog = successDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Activity activity = successDialog.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}
