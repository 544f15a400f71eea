/*
 * Base activity that, in onCreate, registers an ObserverCallback on the view model's state
 * LiveData, runs the binder function on the view model, and then feeds the launching intent
 * through onNewIntent. The binder starts as the shared no-op instance, so nothing is bound unless
 * a subclass overrides binder() or replaces binderLambda before onCreate.
 */
package app.ui.base2;

import android.os.Bundle;

import app.ui.BaseActivity;
import app.ui.base.ObserverCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ViewModelActivity<T extends BaseViewModel> extends BaseActivity {
    public Function1<? super T, Unit> binderLambda;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().getState().observe(this, new ObserverCallback(this, 1));
        T viewModel = getViewModel();
        binder().invoke(viewModel);
        onNewIntent(getIntent());
    }

    public ViewModelActivity() {
        binderLambda = NoOpBinder.INSTANCE;
    }

    public Function1<T, Unit> binder() {
        return (Function1<T, Unit>) (Function1) binderLambda;
    }

    public abstract T getViewModel();
}
