package app.ui.images;

import bh.p_2;

import by.solrivo.ui.views.StarsView;

public final class StarRatingCallback extends nh.l_2 implements mh.l_2 {

    public final StarsView.StarSelectionListener callback;

    public StarRatingCallback(StarsView.StarSelectionListener starSelectionListener) {
        super(1);
        this.callback = starSelectionListener;
    }

    @Override
    public final Object y(Object obj) {
        // The argument must be a Number. Its int value is forwarded as the selected star.
        int intValue = ((Number) obj).intValue();
        callback.onStarSelected(intValue);
        return p_2.a;
    }
}
