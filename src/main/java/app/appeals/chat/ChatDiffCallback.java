/*
 * Compares entries of an old and a new list by position for list diffing, with kind choosing the
 * item type and the rule for when two entries are the same item.
 */
package app.appeals.chat;

import java.util.List;

import report.ReportTypeModelItem;
import app.subscription.VehicleTypeItem;
import app.ui.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ChatDiffCallback extends DiffCallback {
	public final List oldItems4;
	public final List newItems4;
	// Tells which item type the lists hold
	public final int kind;
	
	public ChatDiffCallback(List oldItems,List newItems,int kind){
		super(oldItems,newItems);
		this.kind=kind;
		if(kind!=1){
			if(kind!=2){
				Intrinsics.checkNotNullParameter(oldItems,"oldItems");
			}else{
				Intrinsics.checkNotNullParameter(oldItems,"olds");
			}
		}else{
			Intrinsics.checkNotNullParameter(oldItems,"oldItems");
		}
		this.oldItems4=oldItems;
		this.newItems4=newItems;
	}
	
	/**
	 * Kind 2 compares vehicleType. Kind 1 needs both the same report type id and the same checked
	 * flag, so toggling an item makes it a different item. Any other kind, such as the 0 that
	 * ChatAdapter passes, uses equality of the whole entries.
	 */
	@Override
	public boolean areItemsTheSame(int oldPosition,int newPosition){
		switch(this.kind){
			case 2:
				return Intrinsics.areEqual(((VehicleTypeItem)(this.oldItems4.get(oldPosition))).vehicleType,((VehicleTypeItem)(this.newItems4.get(newPosition))).vehicleType);
			case 1:
				return ((ReportTypeModelItem)(this.oldItems4.get(oldPosition))).reportTypeModel.getId()==((ReportTypeModelItem)(this.newItems4.get(newPosition))).reportTypeModel.getId()
						&&((ReportTypeModelItem)(this.oldItems4.get(oldPosition))).checked==((ReportTypeModelItem)(this.newItems4.get(newPosition))).checked;
			default:
				return Intrinsics.areEqual(this.oldItems4.get(oldPosition),this.newItems4.get(newPosition));
		}
	}
}
