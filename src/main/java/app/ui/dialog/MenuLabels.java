/*
 * Small label helpers that build a prefix-plus-number key, write one named float field through a
 * Moshi adapter, and map integer screen and layer codes to fixed names.
 */
package app.ui.dialog;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class MenuLabels {

   /**
    * capacity only presizes the builder. ("item_", 3) gives "item_3", and a null prefix appends
    * the text "null".
    */
   public static String formatLabelKey(int capacity, String prefix, int value) {
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(prefix);
      builder.append(value);
      return builder.toString();
   }

   /**
    * writer.name gets the name before adapter.toJson gets the value.
    */
   public static void applyStyle(float value, JsonAdapter<Float> adapter, JsonWriter writer, String name) throws IOException {
      writer.name(name);
      // value is boxed to Float for the adapter, which writes it in the JSON form it defines.
      adapter.toJson(writer, value);
   }

   /**
    * Codes 1 to 9 map to screen names; for example, 8 gives "BuySubscription" and 9 gives "Promo".
    * Any other code, including 0 and negatives, returns the four-letter string "null", not a null
    * reference.
    */
   public static String getScreenName(int screen) {
      String name;
      if (screen != 1) {
         if (screen != 2) {
            if (screen != 3) {
               if (screen != 4) {
                  if (screen != 5) {
                     if (screen != 6) {
                        if (screen != 7) {
                           if (screen != 8) {
                              if (screen != 9) {
                                 name = "null";
                              } else {
                                 name = "Promo";
                              }
                           } else {
                              name = "BuySubscription";
                           }
                        } else {
                           name = "Charge";
                        }
                     } else {
                        name = "Wallet";
                     }
                  } else {
                     name = "Support";
                  }
               } else {
                  name = "Routes";
               }
            } else {
               name = "Events";
            }
         } else {
            name = "MyTrips";
         }
      } else {
         name = "Profile";
      }

      return name;
   }

   /**
    * Codes 1 to 4 give BASE, SENSOR, VIEW and OUTPUT. Any other code returns the string "null", so
    * callers cannot tell an unknown code from a null by reference.
    */
   public static String getLayerName(int layer) {
      String name;
      if (layer != 1) {
         if (layer != 2) {
            if (layer != 3) {
               if (layer != 4) {
                  name = "null";
               } else {
                  name = "OUTPUT";
               }
            } else {
               name = "VIEW";
            }
         } else {
            name = "SENSOR";
         }
      } else {
         name = "BASE";
      }

      return name;
   }

}
