/*
 * Abstract binding base for a profile menu screen. It stores the back button, the root
 * RelativeLayout and the menu RecyclerView handed in by a concrete subclass, plus the
 * CategoryListViewModel that the subclass binds them to.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.logout.CategoryListViewModel;

public abstract class ProfileMenuBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final RelativeLayout menuLayout;
    public final RecyclerView menuList;
    /**
     * The subclass's setViewModel assigns it, and the subclass reads it when the back button is
     * clicked.
     */
    protected CategoryListViewModel viewModel;

    public ProfileMenuBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, RelativeLayout relativeLayout, RecyclerView recyclerView, RelativeLayout relativeLayout2, TextView textView) {
        super(obj, view, i);
        this.backButton = appCompatImageButton;
        this.menuLayout = relativeLayout;
        this.menuList = recyclerView;
    }

    public abstract void setViewModel(CategoryListViewModel categoryListViewModel);


    public CategoryListViewModel getViewModel() {

        return viewModel;

    }
}
