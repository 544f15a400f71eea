/*
 * Each event pops the back stack down to the start-rent destination, so it is on top again; false
 * keeps that destination itself on the stack.
 */
package by.solrivo.ui.screens.rent.start;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import ua.com.bikenow.R;

public final class StartRentBackObserver<T> implements Observer<T> {
    public final StartRentFragment fragment;

    public StartRentBackObserver(StartRentFragment startRentFragment) {
        this.fragment = startRentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T event) {
        FragmentKt.findNavController(this.fragment).popBackStack(R.id.startRentFragment, false);
    }
}
