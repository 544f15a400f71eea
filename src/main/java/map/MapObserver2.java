/*
 * Applies map-screen state to the views by branching on $r8$classId: area overlays, the menu list
 * and its height, the ride timer, the finish-ride sheet, support details, camera moves, and the
 * layout of the profile buttons and bottom panel. Each id casts the value to one type, so an
 * instance is only valid on LiveData carrying that type. MapReadyCallback attaches id 0 to the
 * areas to draw.
 */
package map;

import android.location.Location;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import vehiclelist.VehicleListAdapter;
import animation.ViewAnimations;
import app.ui.dialog.BundleUtils;
import app.ui.dialog.SubscriptionMapper;
import by.solrivo.domain.models.RideModel;
import by.solrivo.ui.screens.map.MapHideLambda;
import by.solrivo.ui.screens.map.MapActivity;
import by.solrivo.ui.screens.map.MapPanelAnimationListener;
import by.solrivo.ui.screens.menu.support.SupportActivity;
import java.util.List;
import ua.com.bikenow.R;
import ui.finishride.FinishRideFragment;

public final class MapObserver2 implements Observer {
   // Selects which observer behaviour this instance runs.
   public final int $r8$classId;
   public final MapActivity activity;

   public MapObserver2(MapActivity activity, int classId) {
      this.$r8$classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int classId = this.$r8$classId;
      MapActivity activity = this.activity;
      TranslateAnimation animation;
      switch(classId) {
      case 0:
         List list = (List)value;
         int requestNone = MapActivity.REQUEST_NONE;
         // The activity's overlay list is cleared and refilled in place, and then the
         // zoom-dependent overlays are refreshed with true, unlike the false passed on camera
         // idle.
         activity.overlays.clear();
         List overlays = activity.overlays;
         overlays.addAll(list);
         activity.updateZoomOverlays(true);
         break;
      case 1:
         List items = (List)value;
         MotionLayout menuLayout = activity.getBinding().menuLayout;
         ViewGroup.LayoutParams layoutParams = menuLayout.getLayoutParams();
         int itemHeight = (int)menuLayout.getResources().getDimension(R.dimen.item_menu_height);
         // The menu is sized to fit every item: if item_menu_height resolves to 56.5 px, the int
         // cast gives 56 and three items make it 168 px tall; an empty list collapses it to 0.
         layoutParams.height = items.size() * itemHeight;
         menuLayout.requestLayout();
         ((VehicleListAdapter)activity.getTabsAdapter()).setItems(items);
         break;
      case 2:
         CountdownTimerState.TimerState state = (CountdownTimerState.TimerState)value;
         // Only Tick states carry a remaining time; any other timer state leaves the timer view
         // unchanged.
         if (state instanceof CountdownTimerState.TimerState.Tick) {
            activity.getBinding().timerView.setTime(((CountdownTimerState.TimerState.Tick)state).getRemainingMillis());
         }
         break;
      case 3:
         RideModel ride = (RideModel)value;
         FinishRideFragment fragment = new FinishRideFragment();
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("RIDE", ride)));
         // The fragment, holding the ride under the key RIDE, is stored on the activity before it
         // is shown.
         activity.finishRideFragment = fragment;
         fragment.show(activity.getSupportFragmentManager(), FinishRideFragment.class.getCanonicalName());
         break;
      case 4:
         Long id = (Long)value;
         SupportActivity.Companion companion = SupportActivity.Companion;
         SupportActivity.NavDestination.OpenDetails destination = SupportActivity.NavDestination.OpenDetails.INSTANCE;
         // A null id fails when it is unboxed by longValue.
         activity.startActivity(companion.createIntent(activity, destination, id.longValue()));
         break;
      case 5:
         Location location = (Location)value;
         int noRequest = MapActivity.REQUEST_NONE;
         activity.moveCameraTo(location);
         break;
      default:
         MapViewModel.ShowState promptState = (MapViewModel.ShowState)value;
         int branch;
         // A null state maps to branch -1, which, like any value other than 1 or 2, ends in
         // NoWhenBranchMatchedException.
         if (promptState == null) {
            branch = -1;
         } else {
            branch = ProfileButtonStateMapping.$SwitchMap$map$MapViewModel$PromptState[promptState.ordinal()];
         }

         if (branch != 1) {
            if (branch != 2) {
               throw new kotlin.NoWhenBranchMatchedException();
            }

            // In branch 2 the top profile buttons appear and the bottom ones hide. Both panel
            // views are made visible before they slide up from 70% of the screen height to their
            // place; on a 2000 px screen they start 1400 px lower.
            ConstraintLayout topContainer = activity.getBinding().profileBtnContainerTop;
            ViewAnimations.showAnimated(topContainer, 0, 0, 0L, null, null, null, null, 0.0F, 255);
            ConstraintLayout container = activity.getBinding().profileBtnContainer;
            ViewAnimations.hideAnimated(container, 0, 0, 0L, null, null, null, null, 0.0F, 255);
            animation = new TranslateAnimation(0.0F, 0.0F, SubscriptionMapper.getScreenSize(activity).height * 0.7F, 0.0F);
            activity.getBinding().panelBackground.setVisibility(0);
            activity.getBinding().panelContent.setVisibility(0);
         } else {
            ConstraintLayout topContainer = activity.getBinding().profileBtnContainerTop;
            // In branch 1 the top buttons are hidden through hideAnimated with a MapHideLambda for
            // the activity, and the bottom buttons are shown.
            ViewAnimations.hideAnimated(topContainer, 0, 0, 0L, null, new MapHideLambda(activity), null, null, 0.0F, 239);
            ConstraintLayout container = activity.getBinding().profileBtnContainer;
            ViewAnimations.showAnimated(container, 0, 0, 0L, null, null, null, null, 0.0F, 255);
            // The panel slides down by 70% of the screen height. MapPanelAnimationListener is called as the
            // animation runs.
            animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, SubscriptionMapper.getScreenSize(activity).height * 0.7F);
            animation.setAnimationListener(new MapPanelAnimationListener(activity));
         }

         // Both panel views share the one 400 ms animation, so they move together.
         animation.setDuration(400L);
         activity.getBinding().panelContent.startAnimation(animation);
         activity.getBinding().panelBackground.startAnimation(animation);
      }

   }
}
