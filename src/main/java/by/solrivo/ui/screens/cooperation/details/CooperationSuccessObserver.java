/*
 * On each emission, navigates with the fragment's nav controller to the cooperationSuccessDialog
 * id; the emitted value is ignored.
 */
package by.solrivo.ui.screens.cooperation.details;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class CooperationSuccessObserver<T> implements Observer {

    public final CooperationFormFragment fragment;

    public CooperationSuccessObserver(CooperationFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Void ignored = (Void) obj;
        // ActionOnlyNavDirections carries only the id and no arguments.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.cooperationSuccessDialog));
    }
}
