/*
 * Two-argument callback for a Material date picker: the picked Calendar is converted to a
 * BirthDate and stored in the activity's view model, where the screen reads it from.
 */
package by.solrivo.ui.screens.registration.createYourProfile;

import by.solrivo.domain.models.BirthDate;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BirthDatePickedHandler extends Lambda<Unit> implements Function2<MaterialDialog, Calendar, Unit> {
    public final CreateYourProfileActivity activity;

    public BirthDatePickedHandler(CreateYourProfileActivity createYourProfileActivity) {
        // Arity 2 matches Function2; invoke forwards both arguments to onDatePicked and returns
        // Unit.
        super(2);
        this.activity = createYourProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(MaterialDialog appDialog, Calendar calendar) {
        onDatePicked(appDialog, calendar);
        return Unit.INSTANCE;
    }

    public final void onDatePicked(MaterialDialog appDialog, Calendar calendar) {
        // Only the calendar is read, and each pick replaces the birth date stored before it.
        this.activity.getViewModel().birthDate.setValue(BirthDate.Companion.fromCalendar(calendar));
    }
}
