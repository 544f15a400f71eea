/*
 * Holds the state of the finished ride details screen: the ride, a photo step machine, and text
 * for ride and pause durations. The constructor derives hasPauses, durationText and pauseText once
 * from the ride, so they do not follow later changes. Step state starts at TUTORIAL and moves to
 * TAKE_PICTURE through requestTakePicture. Each mutable LiveData or event is exposed through a
 * read-only LiveData field that points at the same object.
 */
package ui.finishride;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;

import app.mapping.RideRepository;
import app.mapping.SetRideRatingUseCase;

import app.ui.base2.BaseViewModel;

import app.ui.dialog.CommonUtils;

import by.solrivo.domain.models.RideModel;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RideDetailsViewModel extends BaseViewModel {
    /**
     * Mutable and not assigned anywhere in this class.
     */
    public Bitmap photo;
    public final RideModel ride;
    public final RideRepository uploadParkingPhoto;
    public final SetRideRatingUseCase setRideRating;
    public final MutableLiveData<RideStep> stepState = new MutableLiveData<>(RideStep.TUTORIAL);
    public final LiveData<RideStep> step = this.stepState;
    public final SingleLiveEvent takePictureEvent = new SingleLiveEvent();
    public final LiveData takePictureEventView = this.takePictureEvent;
    /**
     * The ride as the server returns it after the parking photo upload.
     */
    public final MutableLiveData<RideModel> rideData = new MutableLiveData<>();
    public final SingleLiveEvent<RideModel> deleteEvent = new SingleLiveEvent<>();
    public final LiveData<RideModel> deleteEventView = this.deleteEvent;

    /**
     * True whenever the ride reports a nonzero total pause, counted in seconds.
     */
    public final boolean hasPauses;
    public final String durationText;
    public final String pauseText;

    public enum RideStep {
        TUTORIAL,
        TAKE_PICTURE,
        PICTURE_TAKING,
        PICTURE_TAKEN
    }

    public RideDetailsViewModel(RideModel ride, RideRepository rideRepository, SetRideRatingUseCase setRideRating) {
        Intrinsics.checkNotNullParameter(ride, "ride");
        Intrinsics.checkNotNullParameter(rideRepository, "uploadParkingPhoto");
        Intrinsics.checkNotNullParameter(setRideRating, "setRideRating");
        this.ride = ride;
        this.uploadParkingPhoto = rideRepository;
        this.setRideRating = setRideRating;
        this.hasPauses = ride.getTotalPauseDurationSec() != 0;
        Date endTime = ride.getEndTime();
        // The ride must have both an end and a start time, or checkNotNull throws.
        Intrinsics.checkNotNull(endTime);
        long diffTimestamp = endTime.getTime();
        Date startTime = ride.getStartTime();
        Intrinsics.checkNotNull(startTime);
        // Riding time excludes pauses: start and end 1530 seconds apart with 90 seconds of pause
        // give 1530 - 90 = 1440 seconds to format.
        String duration = CommonUtils.formatDuration(((diffTimestamp - startTime.getTime()) / 1000) - ((long) ride.getTotalPauseDurationSec()));
        // The formatted text must have at least three characters, or substring throws.
        String substring = duration.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // When the text starts with "000", those three characters and the one after them are
        // dropped.
        if (Intrinsics.areEqual(substring, "000")) {
            duration = duration.substring(4);
            Intrinsics.checkNotNullExpressionValue(duration, "this as java.lang.String).substring(startIndex)");
        }
        this.durationText = duration;
        // Pause text is formatted and trimmed the same way, from the total pause seconds alone.
        String duration2 = CommonUtils.formatDuration((long) ride.getTotalPauseDurationSec());
        String substring2 = duration2.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        if (Intrinsics.areEqual(substring2, "000")) {
            duration2 = duration2.substring(4);
            Intrinsics.checkNotNullExpressionValue(duration2, "this as java.lang.String).substring(startIndex)");
        }
        this.pauseText = duration2;
    }

    public final void requestTakePicture() {
        // postValue can be called off the main thread, and observers receive the new step later on
        // the main thread.
        this.stepState.postValue(RideStep.TAKE_PICTURE);
    }
}
