/*
 * Binds a map screen layout to a MapViewModel. It finds the layout's views, watches nine LiveData
 * streams of the view model, writes their values into text, visibility, progress and images, and
 * routes fifteen click targets back into the view model. Changes are tracked as bits in
 * mDirtyFlags: LiveData callbacks and setViewModel set bits under a lock, and requestRebind
 * schedules executeBindings. That pass snapshots and clears the bits, then recomputes and applies
 * only the groups whose bits are set. Clicks go through IndexedClickListener to onItemClick, which
 * reads the current view model at click time.
 */
package app.databinding;

import by.solrivo.BR;

import android.content.res.Resources;
import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import by.solrivo.data.local.db.entites.BannerModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.dialog.SubscriptionMapper;
import app.ui.images.ProfileImageLoader;
import map.MapViewModel;
import map.OpenChatWithSupportAction;
import map.VehicleModelTask;
import map.ProfileButtonStateMapping;
import ua.com.bikenow.R;

import by.solrivo.domain.models.DateUnitType;
import by.solrivo.domain.models.PriceModel;
import by.solrivo.domain.models.Profile;
import by.solrivo.domain.models.UserBalanceModel;
import by.solrivo.domain.models.VehicleModel;
import by.solrivo.ui.views.CountDownTimerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Extends MainScreenBinding, whose constructor receives most views, and adds fields for the views
 * this class binds itself. Implementing ClickCallback lets every IndexedClickListener created in
 * the constructor call back into onItemClick with its index.
 */
public class VehicleDetailBinding extends MainScreenBinding implements IndexedClickListener.ClickCallback {
    /**
     * Maps view ids to slots 33 to 64 of the 65-entry array that mapBindings fills; slots 0 to 32
     * are not listed here. The constructor casts each slot to a fixed view type, so an index
     * changed here must change there too.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Pending-change bits. Values 1 to 256 are the nine LiveData fields in registration order:
     * distanceToVehicle, showChooseVehicle, isTripSuccess, userBalance, bonusAmountVisible,
     * profile, bookingData, minToVehicle, adBanner. 512 means a new view model and 1024 a full
     * refresh. The -1 start value is overwritten by 1024 when the constructor calls invalidateAll,
     * and every later access is synchronized on this.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView vehicleImage;
    public final AppCompatTextView bonusesTextLeft;
    public final AppCompatImageView bonusesIconLeft;
    public final AppCompatTextView bonusesTextRight;
    public final AppCompatImageView bonusesIconRight;
    public final AppCompatButton bookButton;
    /**
     * Click listeners handed to views in executeBindings. The number in a field's name is not its
     * index: mCallback30 carries index 1 (bookButton) and mCallback47 carries index 15
     * (vehicleDetailsButton), as set in the constructor.
     */
    public final View.OnClickListener mCallback30;
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback34;
    public final View.OnClickListener mCallback38;
    public final View.OnClickListener mCallback43;
    public final View.OnClickListener mCallback46;
    public final View.OnClickListener mCallback32;
    public final View.OnClickListener mCallback33;
    public final View.OnClickListener mCallback47;
    public final View.OnClickListener mCallback41;
    public final View.OnClickListener mCallback44;
    public final View.OnClickListener mCallback42;
    public final View.OnClickListener mCallback45;
    public final View.OnClickListener mCallback39;
    public final View.OnClickListener mCallback40;

    static {
        viewIdToIndex.put(R.id.containerBottomNavigation, 33);
        viewIdToIndex.put(R.id.profileBtnContainer, 34);
        viewIdToIndex.put(R.id.profileClickHandler, 35);
        viewIdToIndex.put(R.id.profileBtnContainerTop, 36);
        viewIdToIndex.put(R.id.profileClickHandlerTop, 37);
        viewIdToIndex.put(R.id.scanBtnContainer, 38);
        viewIdToIndex.put(R.id.containerMessages, 39);
        viewIdToIndex.put(R.id.ivCommonWarningIcon, 40);
        viewIdToIndex.put(R.id.tvCommonWarningTitle, 41);
        viewIdToIndex.put(R.id.tvCommonWarningDescription, 42);
        viewIdToIndex.put(R.id.containerChooseVehicleType, 43);
        viewIdToIndex.put(R.id.cvVehicleTypesContainer, 44);
        viewIdToIndex.put(R.id.motionVehicleTypesContainer, 45);
        viewIdToIndex.put(R.id.rvVehicleTypes, 46);
        viewIdToIndex.put(R.id.rvVehicleTypesClickable, 47);
        viewIdToIndex.put(R.id.containerChooseVehicle, 48);
        viewIdToIndex.put(R.id.tvVehicleType, 49);
        viewIdToIndex.put(R.id.ivChooseVehicleIcon, 50);
        viewIdToIndex.put(R.id.leftBorderChooseVehicleTypeClickable, 51);
        viewIdToIndex.put(R.id.rightBorderChooseVehicleTypeClickable, 52);
        viewIdToIndex.put(R.id.containerRides, 53);
        viewIdToIndex.put(R.id.rideTabsContainer, 54);
        viewIdToIndex.put(R.id.rideTabs, 55);
        viewIdToIndex.put(R.id.vpRides, 56);
        viewIdToIndex.put(R.id.arrowDownUp, 57);
        viewIdToIndex.put(R.id.rootLayoutVehicleDetail, 58);
        viewIdToIndex.put(R.id.tvBookTimeRemaining, 59);
        viewIdToIndex.put(R.id.ivRhombus, 60);
        viewIdToIndex.put(R.id.powerContainer, 61);
        viewIdToIndex.put(R.id.containerDistanceToVehicle, 62);
        viewIdToIndex.put(R.id.containerBooked, 63);
        viewIdToIndex.put(R.id.tvBooked, 64);
    }

    public VehicleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns the 65 views by slot, using
        // viewIdToIndex for the views it finds by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, null, viewIdToIndex));
    }

    /**
     * Takes the already mapped views, so the public constructor can map them in its this(...) call
     * before super runs.
     */
    private VehicleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of LiveData fields this binding observes, matching
        // registration ids 0 to 8. Each slot cast must agree with the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 9, (AppCompatTextView) bindings[18], (LottieAnimationView) bindings[57],
                (AppCompatButton) bindings[30], (CardView) bindings[14], (FrameLayout) bindings[63],
                (View) bindings[33], (MotionLayout) bindings[48], (ConstraintLayout) bindings[43],
                (CardView) bindings[12], (LinearLayout) bindings[62], (LinearLayout) bindings[39],
                (CardView) bindings[53], (ImageView) bindings[20], (CardView) bindings[44],
                (ImageButton) bindings[8], (ImageButton) bindings[10], (ImageButton) bindings[32],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (ImageButton) bindings[9],
                (ImageButton) bindings[31], (ImageButton) bindings[11], (AppCompatImageView) bindings[50],
                (AppCompatImageView) bindings[40], (AppCompatImageView) bindings[60],
                (AppCompatImageView) bindings[22], (View) bindings[51], (MotionLayout) bindings[45],
                (ProgressBar) bindings[23], (LinearLayout) bindings[61], (ConstraintLayout) bindings[34],
                (ConstraintLayout) bindings[36], (View) bindings[35], (View) bindings[37],
                (TabLayout) bindings[55], (ConstraintLayout) bindings[54], (View) bindings[19],
                (View) bindings[52], (MotionLayout) bindings[58], (RecyclerView) bindings[46],
                (View) bindings[47], (FrameLayout) bindings[38], (MotionLayout) bindings[0],
                (CoordinatorLayout) bindings[13], (CountDownTimerView) bindings[59],
                (AppCompatTextView) bindings[64], (AppCompatTextView) bindings[42],
                (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[26], (TextView) bindings[21],
                (AppCompatTextView) bindings[49], (View) bindings[17], (View) bindings[28],
                (View) bindings[16], (ViewPager2) bindings[56]);
        // Clears the binding tags that mapBindings read, leaving these views with a null tag.
        actionText.setTag(null);
        buttonAction.setTag(null);
        bannerCard.setTag(null);
        containerCommonWarning.setTag(null);
        showVehicleOnMapButton.setTag(null);
        menuButton.setTag(null);
        supportButton.setTag(null);
        vehicleDetailsButton.setTag(null);
        profileImage.setTag(null);
        profileImageTop.setTag(null);
        infoButton.setTag(null);
        vehicleOptionsButton.setTag(null);
        myLocationButton.setTag(null);
        vehicleTypeIcon.setTag(null);
        // These six views are kept as fields of this class instead of being passed to the super
        // constructor.
        vehicleImage = (AppCompatImageView) bindings[15];
        vehicleImage.setTag(null);
        bonusesTextLeft = (AppCompatTextView) bindings[2];
        bonusesTextLeft.setTag(null);
        bonusesIconLeft = (AppCompatImageView) bindings[3];
        bonusesIconLeft.setTag(null);
        bonusesTextRight = (AppCompatTextView) bindings[5];
        bonusesTextRight.setTag(null);
        bonusesIconRight = (AppCompatImageView) bindings[6];
        bonusesIconRight.setTag(null);
        bookButton = (AppCompatButton) bindings[7];
        bookButton.setTag(null);
        powerProgress.setTag(null);
        rideToggle.setTag(null);
        rootMotionLayout.setTag(null);
        coordinatorContainer.setTag(null);
        tvDistanceToVehicle.setTag(null);
        tvEstimatedDistance.setTag(null);
        tvMinToVehicle.setTag(null);
        tvPowerPercent.setTag(null);
        tvPrice.setTag(null);
        tvVehicleNumber.setTag(null);
        expandToggle.setTag(null);
        distanceDivider.setTag(null);
        dimBackground.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Each listener calls onItemClick with its fixed index, and that index, not the view,
        // selects the action there.
        mCallback30 = new IndexedClickListener(this, 1);
        mCallback36 = new IndexedClickListener(this, 5);
        mCallback34 = new IndexedClickListener(this, 4);
        mCallback38 = new IndexedClickListener(this, 6);
        mCallback43 = new IndexedClickListener(this, 11);
        mCallback46 = new IndexedClickListener(this, 14);
        mCallback32 = new IndexedClickListener(this, 2);
        mCallback33 = new IndexedClickListener(this, 3);
        mCallback47 = new IndexedClickListener(this, 15);
        mCallback41 = new IndexedClickListener(this, 9);
        mCallback44 = new IndexedClickListener(this, 12);
        mCallback42 = new IndexedClickListener(this, 10);
        mCallback45 = new IndexedClickListener(this, 13);
        mCallback39 = new IndexedClickListener(this, 7);
        mCallback40 = new IndexedClickListener(this, 8);
        // Sets bit 1024 and schedules the first pass. This is the only way bit 1024 is set, so it
        // is also how the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A LiveData change that arrives during this pass sets
        // its bit in mDirtyFlags again and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once. When it is null, each LiveData below is null, its
        // registration is dropped, and values fall back to null, false or zero.
        MapViewModel viewModel = mViewModel;
        boolean chooseVehicleShown;
        Profile profile;
        int powerVisibility;
        String minToVehicleText;
        String distanceText;
        String priceText;
        String estimatedDistanceText;
        int minToVehicleVisibility;
        String powerText;
        String bannerImageUrl;
        int coordinatorVisibility;
        String vehicleNumber;
        int powerLevel;
        VehicleModel vehicle;
        int chooseVehicleVisibility;
        String bonusesRightText;
        String bonusesLeftText;
        int bonusesIconVisibility;
        int distanceVisibility;
        // 0x7ff covers bits 1 through 1024. Example: a new distanceToVehicle value sets only bit
        // 1, so this test and the 0x601 test pass while every other group mask fails. Only the
        // distance text and its two visibilities are then rewritten.
        if ((0x7ffL & dirtyFlags) != 0L) {
            long distanceDirty = dirtyFlags & 0x601L;
            if (distanceDirty != 0L) {
                LiveData<Double> distanceData = viewModel != null ? viewModel.distanceToVehicle : null;
                // Re-registers local field 0 on the current stream, replacing any earlier one, so
                // a swapped view model no longer updates this binding through its old LiveData. A
                // null stream removes the registration.
                updateLiveDataRegistration(0, distanceData);
                Double distance = distanceData != null ? distanceData.getValue() : null;
                // The Double is passed as a format argument even when null; in that case the view
                // is set to GONE just below.
                distanceText = tvDistanceToVehicle.getResources()
                        .getString(R.string.distance_to_vehicle_template, distance);
                boolean distanceMissing = distance == null;
                if (distanceDirty != 0L) {
                    dirtyFlags |= distanceMissing ? 4194304L : 2097152L;
                }
                // This visibility also drives distanceDivider, so the divider disappears together
                // with the distance text.
                distanceVisibility = distanceMissing ? View.GONE : View.VISIBLE;
            } else {
                distanceVisibility = 0;
                distanceText = null;
            }
            // Mask 0x602 is bit 2 plus the view model and full-refresh bits; the other groups
            // follow the same pattern with their own bit.
            long chooseVehicleDirty = dirtyFlags & 0x602L;
            if (chooseVehicleDirty != 0L) {
                LiveData<Boolean> chooseVehicleData = viewModel != null ? viewModel.showChooseVehicle : null;
                updateLiveDataRegistration(1, chooseVehicleData);
                // safeUnbox turns a missing Boolean into false, so a null value hides actionText
                // and disables bookButton.
                chooseVehicleShown = ViewDataBinding.safeUnbox(chooseVehicleData != null ? chooseVehicleData.getValue() : null);
                if (chooseVehicleDirty != 0L) {
                    dirtyFlags |= chooseVehicleShown ? 4096L : 2048L;
                }
                chooseVehicleVisibility = chooseVehicleShown ? View.VISIBLE : View.GONE;
            } else {
                chooseVehicleShown = false;
                chooseVehicleVisibility = 0;
            }
            long tripSuccessDirty = dirtyFlags & 0x604L;
            if (tripSuccessDirty != 0L) {
                LiveData<Boolean> tripSuccessData = viewModel != null ? viewModel.isTripSuccess : null;
                updateLiveDataRegistration(2, tripSuccessData);
                boolean tripSuccess = ViewDataBinding.safeUnbox(tripSuccessData != null ? tripSuccessData.getValue() : null);
                if (tripSuccessDirty != 0L) {
                    dirtyFlags |= tripSuccess ? 1048576L : 524288L;
                }
                // isTripSuccess true shows coordinatorContainer; false or null hides it with GONE.
                coordinatorVisibility = tripSuccess ? View.VISIBLE : View.GONE;
            } else {
                coordinatorVisibility = 0;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData balanceData = viewModel != null ? viewModel.userBalance : null;
                updateLiveDataRegistration(3, balanceData);
                UserBalanceModel balanceModel = balanceData != null ? (UserBalanceModel) balanceData.getValue() : null;
                // With no balance the amount reads as 0.0. Both bonus labels receive the same
                // money value, each formatted through its own view's resources.
                float money = balanceModel != null ? balanceModel.getMoney() : 0.0F;
                bonusesLeftText = bonusesTextLeft.getResources().getString(R.string.bonuses_amount, Float.valueOf(money));
                bonusesRightText = bonusesTextRight.getResources().getString(R.string.bonuses_amount, Float.valueOf(money));
            } else {
                bonusesRightText = null;
                bonusesLeftText = null;
            }
            long bonusAmountDirty = dirtyFlags & 0x610L;
            if (bonusAmountDirty != 0L) {
                LiveData bonusAmountData = viewModel != null ? viewModel.bonusAmountVisible : null;
                updateLiveDataRegistration(4, bonusAmountData);
                // One flag drives the visibility of both bonus icons.
                boolean bonusAmountVisible = ViewDataBinding.safeUnbox(bonusAmountData != null ? (Boolean) bonusAmountData.getValue() : null);
                if (bonusAmountDirty != 0L) {
                    dirtyFlags |= bonusAmountVisible ? 262144L : 131072L;
                }
                bonusesIconVisibility = bonusAmountVisible ? View.VISIBLE : View.GONE;
            } else {
                bonusesIconVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData<Profile> profileData = viewModel != null ? viewModel.profile : null;
                updateLiveDataRegistration(5, profileData);
                // The Profile may be null; it is still passed to loadAvatar below, together with
                // the placeholder drawable.
                profile = profileData != null ? profileData.getValue() : null;
            } else {
                profile = null;
            }
            long vehicleDirty = dirtyFlags & 0x640L;
            if (vehicleDirty != 0L) {
                LiveData bookingData = viewModel != null ? viewModel.bookingData : null;
                updateLiveDataRegistration(6, bookingData);
                // bookingData supplies every value in this group: vehicle icon, power, estimated
                // distance, price and number.
                vehicle = bookingData != null ? (VehicleModel) bookingData.getValue() : null;
                PriceModel price;
                Integer powerInPercent;
                Integer estimatedDistanceKm;
                if (vehicle != null) {
                    price = vehicle.getPrice();
                    powerInPercent = vehicle.getPowerInPercent();
                    estimatedDistanceKm = vehicle.getEstimatedDistanceKm();
                    vehicleNumber = vehicle.getNumber();
                } else {
                    price = null;
                    powerInPercent = null;
                    estimatedDistanceKm = null;
                    vehicleNumber = null;
                }
                // With no price, the price text still gets 0.0 for both the unlock and per-unit
                // prices, a null currency, and a unit text built from a null unit type and count
                // 0.
                float unlockPrice = 0.0F;
                float pricePerUnit;
                String currency;
                DateUnitType priceUnitType;
                int unitCount;
                if (price != null) {
                    unitCount = price.getUnitCount();
                    priceUnitType = price.getPriceUnitType();
                    unlockPrice = price.getUnlockPrice();
                    pricePerUnit = price.getPrice();
                    currency = price.getCurrency();
                } else {
                    currency = null;
                    unitCount = 0;
                    pricePerUnit = 0.0F;
                    priceUnitType = null;
                }
                // Power is hidden only when the percent is null. A reported 0 still shows the bar
                // at 0; safeUnbox also maps null to 0, but then the bar and the percent text are
                // GONE.
                boolean powerMissing = powerInPercent == null;
                powerText = tvPowerPercent.getResources().getString(R.string.power_percents_template, powerInPercent);
                powerLevel = ViewDataBinding.safeUnbox(powerInPercent);
                estimatedDistanceText = tvEstimatedDistance.getResources()
                        .getString(R.string.estimated_distance_km_template, estimatedDistanceKm);
                if (vehicleDirty != 0L) {
                    dirtyFlags |= powerMissing ? 65536L : 32768L;
                }
                // The unit text comes from the view model's priceFormatter, applied to the unit
                // type and count, and is null with no view model. price_template receives four
                // arguments in order: unlock price, currency, per-unit price and unit text.
                String unitText = viewModel != null
                        ? viewModel.priceFormatter.format(priceUnitType, Integer.valueOf(unitCount)) : null;
                powerVisibility = powerMissing ? View.GONE : View.VISIBLE;
                priceText = tvPrice.getResources()
                        .getString(R.string.price_template, Float.valueOf(unlockPrice), currency,
                        Float.valueOf(pricePerUnit), unitText);
            } else {
                priceText = null;
                estimatedDistanceText = null;
                vehicle = null;
                powerVisibility = 0;
                powerText = null;
                vehicleNumber = null;
                powerLevel = 0;
            }
            long minToVehicleDirty = dirtyFlags & 0x680L;
            if (minToVehicleDirty != 0L) {
                LiveData<Double> minToVehicleData = viewModel != null ? viewModel.minToVehicle : null;
                updateLiveDataRegistration(7, minToVehicleData);
                // minToVehicle has its own field id 7 and bit 128, separate from distanceToVehicle
                // at id 0. A null value hides tvMinToVehicle.
                Double minutes = minToVehicleData != null ? minToVehicleData.getValue() : null;
                boolean minutesMissing = minutes == null;
                Resources resources = tvMinToVehicle.getResources();
                minToVehicleText = resources.getString(R.string.min_to_vehicle_template, minutes);
                if (minToVehicleDirty != 0L) {
                    dirtyFlags |= minutesMissing ? 16384L : 8192L;
                }
                minToVehicleVisibility = minutesMissing ? View.GONE : View.VISIBLE;
            } else {
                minToVehicleVisibility = 0;
                minToVehicleText = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                LiveData<BannerModel> bannerData = viewModel != null ? viewModel.adBanner : null;
                updateLiveDataRegistration(8, bannerData);
                BannerModel banner = bannerData != null ? bannerData.getValue() : null;
                // Only the banner's imageUrl is used; the apply step below loads it into
                // vehicleImage.
                bannerImageUrl = banner != null ? banner.imageUrl : null;
            } else {
                bannerImageUrl = null;
            }
        } else {
            // Reached only when no bit in 0x7ff is set. These defaults are never written to views,
            // because every apply block below tests a subset of 0x7ff.
            powerLevel = 0;
            bannerImageUrl = null;
            priceText = null;
            powerText = null;
            bonusesRightText = null;
            chooseVehicleVisibility = 0;
            powerVisibility = 0;
            bonusesLeftText = null;
            vehicleNumber = null;
            chooseVehicleShown = false;
            vehicle = null;
            profile = null;
            estimatedDistanceText = null;
            minToVehicleVisibility = 0;
            distanceVisibility = 0;
            coordinatorVisibility = 0;
            bonusesIconVisibility = 0;
            distanceText = null;
            minToVehicleText = null;
        }
        // Bit 1024 comes only from invalidateAll, so listeners are attached once per full refresh.
        // A new view model needs no re-attaching, because onItemClick reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x400L) != 0L) {
            actionText.setOnClickListener(mCallback42);
            buttonAction.setOnClickListener(mCallback45);
            bannerCard.setOnClickListener(mCallback39);
            containerCommonWarning.setOnClickListener(mCallback38);
            showVehicleOnMapButton.setOnClickListener(mCallback44);
            menuButton.setOnClickListener(mCallback32);
            supportButton.setOnClickListener(mCallback34);
            vehicleDetailsButton.setOnClickListener(mCallback47);
            infoButton.setOnClickListener(mCallback33);
            vehicleOptionsButton.setOnClickListener(mCallback46);
            myLocationButton.setOnClickListener(mCallback36);
            bookButton.setOnClickListener(mCallback30);
            rideToggle.setOnClickListener(mCallback43);
            expandToggle.setOnClickListener(mCallback41);
            dimBackground.setOnClickListener(mCallback40);
        }
        // Each apply block uses the same mask as its compute block above, so a value is written
        // only on a pass that computed it.
        if ((dirtyFlags & 0x602L) != 0L) {
            actionText.setVisibility(chooseVehicleVisibility);
            // The same showChooseVehicle value both shows actionText and enables bookButton.
            bookButton.setEnabled(chooseVehicleShown);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            ImageView profileView = profileImage;
            // Both avatar views get the same Profile and placeholder, each drawable resolved
            // through its own view's context.
            ProfileImageLoader.loadAvatar(profileView,
                    AppCompatResources.getDrawable(profileView.getContext(), R.drawable.ic_profile_placeholder), profile);
            ImageView profileViewTop = profileImageTop;
            ProfileImageLoader.loadAvatar(profileViewTop,
                    AppCompatResources.getDrawable(profileViewTop.getContext(), R.drawable.ic_profile_placeholder), profile);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            // With a null vehicle, the icon adapter receives null and the texts are set from null
            // strings.
            SubscriptionMapper.setVehicleImage(vehicleTypeIcon, vehicle);
            powerProgress.setProgress(powerLevel);
            powerProgress.setVisibility(powerVisibility);
            TextViewBindingAdapter.setText(tvEstimatedDistance, estimatedDistanceText);
            TextViewBindingAdapter.setText(tvPowerPercent, powerText);
            tvPowerPercent.setVisibility(powerVisibility);
            TextViewBindingAdapter.setText(tvPrice, priceText);
            TextViewBindingAdapter.setText(tvVehicleNumber, vehicleNumber);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // loadImage receives a null URL when there is no view model or no banner.
            ImageBindingAdapters.loadImage(vehicleImage, bannerImageUrl);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(bonusesTextLeft, bonusesLeftText);
            TextViewBindingAdapter.setText(bonusesTextRight, bonusesRightText);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            bonusesIconLeft.setVisibility(bonusesIconVisibility);
            bonusesIconRight.setVisibility(bonusesIconVisibility);
        }
        if ((0x604L & dirtyFlags) != 0L) {
            coordinatorContainer.setVisibility(coordinatorVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(tvDistanceToVehicle, distanceText);
            tvDistanceToVehicle.setVisibility(distanceVisibility);
            distanceDivider.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(tvMinToVehicle, minToVehicleText);
            tvMinToVehicle.setVisibility(minToVehicleVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDistanceToVehicle((LiveData<Double>) object, fieldId);
            case 1:
                return onChangeViewModelShowChooseVehicle((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsTripSuccess((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelUserBalance((MutableLiveData<UserBalanceModel>) object, fieldId);
            case 4:
                return onChangeViewModelBonusAmount((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelProfile((LiveData<Profile>) object, fieldId);
            case 6:
                return onChangeViewModelBookingData((MutableLiveData<VehicleModel>) object, fieldId);
            case 7:
                // Field id 7 is the minToVehicle registration in executeBindings;
                // onChangeViewModelDistanceToVehicle2 sets that group's bit 128.
                return onChangeViewModelDistanceToVehicle2((LiveData<Double>) object, fieldId);
            case 8:
                return onChangeViewModelAdBanner((LiveData<BannerModel>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every handler below has this shape. Only fieldId 0, the whole-value change a LiveData
     * reports, sets the group's bit; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelDistanceToVehicle(LiveData<Double> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 selects the distanceToVehicle group through mask 0x601.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowChooseVehicle(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsTripSuccess(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelUserBalance(MutableLiveData<UserBalanceModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelBonusAmount(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelProfile(LiveData<Profile> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelBookingData(MutableLiveData<VehicleModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelDistanceToVehicle2(LiveData<Double> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelAdBanner(LiveData<BannerModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public void setViewModel(MapViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        MapViewModel viewModel = mViewModel;
        switch (i) {
            case 1:
                if (viewModel != null) {
                    // Index 1 is bookButton. It posts the clicked view itself, which is what
                    // separates it from index 10 (actionText), posting to the same viewClickEvent.
                    viewModel.viewClickEvent.postValue(view);
                    return;
                }
                return;
            case 2:
                if (viewModel != null) {
                    // Index 2 is menuButton and index 3 is infoButton; each triggers its own event
                    // through SubscriptionMapper.trigger.
                    SubscriptionMapper.trigger(viewModel.menuEvent);
                    return;
                }
                return;
            case 3:
                if (viewModel != null) {
                    SubscriptionMapper.trigger(viewModel.infoEvent);
                    return;
                }
                return;
            case 4:
                if (viewModel != null) {
                    // Index 4 is supportButton. OpenChatWithSupportAction runs in a coroutine
                    // launched in the view model's scope with default start, so the click returns
                    // at once.
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new OpenChatWithSupportAction(viewModel, viewModel).execute(continuation));
                    return;
                }
                return;
            case 5:
                if (viewModel != null) {
                    // Index 5 is myLocationButton. With no known location the click does nothing;
                    // otherwise that location is posted as the camera target.
                    Location location = viewModel.currentLocation.getValue();
                    if (location == null) {
                        return;
                    }
                    viewModel.cameraTarget.postValue(location);
                    return;
                }
                return;
            case 6:
                // Index 6 is containerCommonWarning, and the warning's ordinal picks the extra
                // action. Ordinal 4 posts the first caution item to selectedCaution when the list
                // is non-empty; 5 triggers commonErrorActionEvent. Any other value, including -1
                // for no warning, does neither, and the dismiss event fires in every case.
                if (viewModel != null && viewModel.commonError != null) {
                    MapViewModel.RideWarning errorType = viewModel.commonError.getValue();
                    int ordinal = errorType == null ? -1 : errorType.ordinal();
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            SubscriptionMapper.trigger(viewModel.commonErrorActionEvent);
                        }
                    } else {
                        List cautions = viewModel.cautionItems.getValue();
                        if (cautions != null && !cautions.isEmpty()) {
                            ((MutableLiveData) viewModel.selectedCaution).postValue(cautions.get(0));
                        }
                    }
                    SubscriptionMapper.trigger(viewModel.commonErrorDismissEvent);
                    return;
                }
                return;
            case 7:
                // Index 7 is bannerCard. With no banner value nothing happens; otherwise
                // onBannerClick runs before openBannerEvent is posted.
                if (viewModel != null && viewModel.adBanner != null) {
                    BannerModel banner = viewModel.adBanner.getValue();
                    if (banner != null) {
                        viewModel.onBannerClick(banner);
                        viewModel.openBannerEvent.postValue(banner);
                    }
                    return;
                }
                return;
            case 8:
                if (viewModel != null) {
                    // Index 8 is dimBackground, which only collapses the options.
                    viewModel.optionsExpanded.postValue(Boolean.FALSE);
                    return;
                }
                return;
            case 9:
                if (viewModel != null) {
                    MutableLiveData<Boolean> optionsExpanded = viewModel.optionsExpanded;
                    Boolean expanded = optionsExpanded.getValue();
                    // Index 9 is expandToggle, and null counts as false. Example: null or false
                    // posts true, and true posts false.
                    optionsExpanded.postValue(!(expanded == null ? Boolean.FALSE : expanded));
                    return;
                }
                return;
            case 10:
                if (viewModel != null) {
                    // Index 10 is actionText.
                    viewModel.viewClickEvent.postValue(view);
                    return;
                }
                return;
            case 11:
                if (viewModel != null) {
                    // A missing state counts as collapsed, so the sheet expands
                    MapViewModel.SheetState newState = MapViewModel.SheetState.EXPANDED;
                    MutableLiveData<MapViewModel.SheetState> sheetState = viewModel.sheetState;
                    MapViewModel.SheetState currentState = sheetState.getValue();
                    // Index 11 is rideToggle, and the switch-map entry for the current state
                    // decides. Only an entry of 2 collapses the sheet; any other entry, or -1 for
                    // no state, expands it.
                    int mapped = currentState == null
                            ? -1 : ProfileButtonStateMapping.$SwitchMap$map$MapViewModel$SheetState[currentState.ordinal()];
                    if (mapped == 2) {
                        newState = MapViewModel.SheetState.COLLAPSED;
                    }
                    sheetState.postValue(newState);
                    return;
                }
                return;
            case 12:
                // Index 12 is showVehicleOnMapButton. It builds a Location with an empty provider
                // name from the booked vehicle's lat and lng and posts it as the camera target;
                // with no vehicle the camera does not move.
                if (viewModel != null && viewModel.bookingData != null) {
                    VehicleModel vehicleModel = (VehicleModel) viewModel.bookingData.getValue();
                    if (vehicleModel == null) {
                        return;
                    }
                    MutableLiveData cameraTarget = viewModel.cameraTarget;
                    Location location2 = new Location("");
                    location2.setLatitude(vehicleModel.getLat());
                    location2.setLongitude(vehicleModel.getLng());
                    cameraTarget.postValue(location2);
                    return;
                }
                return;
            case 13:
                if (viewModel != null && viewModel.bookingData != null) {
                    // Index 13 reads the booking once, and the task launched below gets that
                    // value.
                    VehicleModel vehicle = (VehicleModel) viewModel.bookingData.getValue();
                    // Case 13 is buttonAction. The vehicle, which may be null, is passed to
                    // the task unchecked.
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new VehicleModelTask(vehicle, viewModel).execute(continuation));
                    return;
                }
                return;
            case 14:
                if (viewModel != null && viewModel.bookingData != null) {
                    // Index 14 is vehicleOptionsButton and index 15 is vehicleDetailsButton. Both
                    // post the current booked vehicle, which may be null, to their own event.
                    VehicleModel vehicle2 = (VehicleModel) viewModel.bookingData.getValue();
                    viewModel.vehicleOptionsEvent.postValue(vehicle2);
                    return;
                }
                return;
            case 15:
                if (viewModel != null && viewModel.bookingData != null) {
                    VehicleModel vehicle3 = (VehicleModel) viewModel.bookingData.getValue();
                    viewModel.vehicleDetailsEvent.postValue(vehicle3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears it, whether it came from
            // a LiveData change, a new view model or invalidateAll.
            return mDirtyFlags == 0 ? false : true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged, so a generic caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
