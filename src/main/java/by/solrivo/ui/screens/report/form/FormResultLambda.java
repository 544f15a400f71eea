package by.solrivo.ui.screens.report.form;

import bh.p_2;

import nh.j_2;
import nh.l_2;

import report.ReportPhotoModelItem;

/**
 * A lambda that accepts a photo item and does nothing with it.
 */
public final class FormResultLambda extends l_2 implements mh.l_2 {
    public static final FormResultLambda instance = new FormResultLambda();

    public FormResultLambda() {
        super(1);
    }

    /**
     * The cast throws ClassCastException for anything that is not a ReportPhotoModelItem; the item
     * is otherwise unused.
     */
    @Override // mh.l_2
    public Object y(Object obj) {
        ReportPhotoModelItem reportPhotoModelItem = (ReportPhotoModelItem) obj;
        j_2.e(reportPhotoModelItem, "it");
        return p_2.a;
    }
}
