package by.solrivo.ui.screens.map;

import bh.p_2;

import info.InfoItem;

public final class MapLocationLambda extends nh.l_2 implements mh.l_2 {
	public final MapActivity activity;

	public MapLocationLambda(final MapActivity mapActivity) {
        super(1);
        activity = mapActivity;
    }

	@Override
	public Object y(final Object obj) {
		InfoItem infoItem = (InfoItem) obj;
		nh.j_2.e(infoItem, "it");
		// The item is selected first. showInfoPanel then receives FALSE after every selection.
		activity.getViewModel().selectInfoItem(infoItem);
		activity.getViewModel().showInfoPanel.j(Boolean.FALSE);
        return p_2.a;
    }

}
