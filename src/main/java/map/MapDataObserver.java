/*
 * One observer class whose behaviour $r8$classId picks: 0 only casts the list, 1 prints the
 * country code to standard output, and any other id casts the value to RechargeItem and does
 * nothing more. The three shared instances cover ids 0, 1 and 2.
 */
package map;

import androidx.lifecycle.Observer;

import by.solrivo.domain.models.CountryCode;
import by.solrivo.ui.screens.map.MapActivity;
import app.recharge.RechargeItem;

import java.util.List;

public final class MapDataObserver implements Observer {
   public static final MapDataObserver IGNORE_LIST = new MapDataObserver(0);
   public static final MapDataObserver PRINT_COUNTRY_CODE = new MapDataObserver(1);
   public static final MapDataObserver IGNORE_ITEM = new MapDataObserver(2);
   // Selects which observer behaviour this instance runs.
   public final int $r8$classId;

   public MapDataObserver(int classId) {
      this.$r8$classId = classId;
   }

   @Override
   public final void onChanged(Object value) {
      int classId = this.$r8$classId;
      switch(classId) {
      case 0:
         List list = (List)value;
         int requestNone = MapActivity.REQUEST_NONE;
         break;
      case 1:
         CountryCode code = (CountryCode)value;
         System.out.print(code);
         break;
      default:
         RechargeItem item = (RechargeItem)value;
      }

   }
}
