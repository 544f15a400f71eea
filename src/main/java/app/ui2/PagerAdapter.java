package app.ui2;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for adapters that supply pages, each identified by a key object.
 */
public abstract class PagerAdapter {

    /**
     * One observable per adapter, never reassigned.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void startUpdate(final ViewGroup container);

    /**
     * @return an object that identifies the page created for {@code position}
     */
    public abstract Object instantiateItem(final ViewGroup container, final int position);

    /**
     * object is expected to be the key that instantiateItem returned for this position.
     */
    public abstract void destroyItem(final ViewGroup container,
                                     final int position, final Object object);

    public abstract void setPrimaryItem(final ViewGroup container, final int position,
                                        final Object object);

    public abstract void finishUpdate(final ViewGroup container);

    /**
     * Return the number of pages available.
     */
    public abstract int getCount();

    /**
     * @return true if {@code view} belongs to the key object {@code object}
     */
    public abstract boolean isViewFromObject(final View view, final Object object);

    public abstract Parcelable saveState();

    public abstract void restoreState(final Parcelable state, final ClassLoader loader);

}
