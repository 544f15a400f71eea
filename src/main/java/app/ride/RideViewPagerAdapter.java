/*
 * Gives ViewPager2 one RideFragment page per RideViewPagerItem in items, and each page's stable id
 * is its item's id. FragmentStateAdapter uses getItemId and containsItem to match existing
 * fragments to items when the list changes, so ids must be unique within the list.
 */
package app.ride;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RideViewPagerAdapter extends FragmentStateAdapter {
    public final List<RideViewPagerItem> items = new ArrayList();
    /**
     * Same list object as items, not a copy, so a change through either one is seen by both.
     */
    public final List<RideViewPagerItem> itemsView = this.items;

    public RideViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
    }

    @Override
    public boolean containsItem(long j) {
        // Linear search by id that returns true when any item has id j.
        Iterator it = this.items.iterator();
        Object obj = null;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((RideViewPagerItem) next).id == j) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        return ((RideViewPagerItem) obj) != null;
    }

    @Override
    public long getItemId(int i) {
        // A negative position gives -1, and a position at or past the size throws
        // IndexOutOfBoundsException.
        if (i >= 0) {
            return this.items.get(i).id;
        }
        return -1L;
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int i) {
        // Each page is a RideFragment showing the ride of the item at that position.
        RideFragment fragment = new RideFragment();
        // The item travels as a Parcelable under the key "RIDE_VIEW_PAGER_ITEM".
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("RIDE_VIEW_PAGER_ITEM", this.items.get(i))));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
