/*
 * Tracks a text input against a fixed 400-character limit. The input LiveData feeds mapped
 * LiveData for emptiness and for the current length as a string. For input "hello", isEmpty is
 * false and lengthText is "5".
 */
package textlimit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.livedata.SingleLiveEvent;
import app.ui.base2.BaseViewModel;

public final class CharLimitViewModel extends BaseViewModel {
    public final SingleLiveEvent mutableState2;
    public final LiveData<Boolean> isEmpty;
    /**
     * As a field initializer it is set right after super() and before the constructor body, so
     * maxLengthText reads 400.
     */
    public final int maxLength = 400;
    public final MutableLiveData<String> input;
    public final String maxLengthText;
    public final LiveData<String> lengthText;
    public final LiveData state2;

    public CharLimitViewModel() {
        super();
        SingleLiveEvent event = new SingleLiveEvent();

        this.mutableState2 = event;
        // mutableState2 and state2 refer to the same SingleLiveEvent; state2 is only typed as
        // LiveData.
        this.state2 = event;
        MutableLiveData inputData = new MutableLiveData("");

        this.input = inputData;
        // Null or zero-length text maps to true; any other text maps to false.
        LiveData emptyData = Transformations.map((LiveData<String>) (this.input), text -> text == null || text.length() == 0);

        this.isEmpty = emptyData;
        this.maxLengthText = String.valueOf(this.maxLength);
        // Current input length as text, shown next to the limit
        this.lengthText = Transformations.map(Transformations.map((LiveData<String>) (this.input), text -> text.length()), length -> String.valueOf(length.intValue()));
    }
}
