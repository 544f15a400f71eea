/*
 * Base binding for a paged screen: a page indicator alongside a DisabledViewPager. Its
 * PageViewModel is set by subclasses through setViewModel and read back from mViewModel by
 * getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.solrivo.ui.views.DisabledViewPager;

import com.rd.PageIndicatorView;

import wizard.PageViewModel;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final PageIndicatorView pageIndicator;
    public final DisabledViewPager viewPager;

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageIndicatorView pageIndicator
        , DisabledViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Public like the view fields; getViewModel returns it unchanged.
     */
    public PageViewModel mViewModel;

    public abstract void setViewModel(PageViewModel ViewModel);


    public PageViewModel getViewModel() {

        return mViewModel;

    }
}
