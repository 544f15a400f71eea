package app.ui.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

public final class LoadingViewModel extends s0_2 {

    public final f0_2<Boolean> loadingMutable;
    public final LiveData<Boolean> loading;

    public LoadingViewModel() {
        this.loadingMutable = new f0_2<>();
        // Observers read loading, which is derived from loadingMutable. Changes go to
        // loadingMutable.
        this.loading = q0_2.a(loadingMutable);
    }
}
