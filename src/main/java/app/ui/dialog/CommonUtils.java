/*
 * Stateless Android helpers for permission checks, byte arrays, theme colours, Glide image loading
 * and elapsed-time text. The two colour readers each resolve one theme attribute through
 * obtainStyledAttributes and recycle the TypedArray in a finally block. loadIconByName gets its
 * Glide request manager from getRequestManager.
 */
package app.ui.dialog;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.nio.ByteBuffer;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import kotlin.coroutines.CoroutineContext;

public class CommonUtils {

   public static final CommonUtils INSTANCE = new CommonUtils();
   /**
    * Single-entry attribute array in the shape obtainStyledAttributes takes, holding
    * android.R.attr.orientation.
    */
   public static final int[] ORIENTATION_ATTRS = new int[]{android.R.attr.orientation};

   // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
   public static int checkPermission(Context context, String permission) {
      int pid = Process.myPid();
      int uid = Process.myUid();
      String packageName = context.getPackageName();
      // context.checkPermission yields 0 when granted or -1 when denied for this process's pid and
      // uid, so any value other than -1 goes on to the app-op check.
      int granted = context.checkPermission(permission, pid, uid);
      int denied = -1;
      if (granted != denied) {
         String op;
         // Before API 23 no op is looked up, so a granted permission returns 0 at once; from 23
         // on, a permission with no matching op also returns 0.
         if (Build.VERSION.SDK_INT >= 23) {
            op = AppOpsManager.permissionToOp(permission);
         } else {
            op = null;
         }

         if (op == null) {
            return 0;
         } else {
            String targetPackage = packageName;
            // With no package name, the first package registered for the uid stands in; a uid with
            // no packages reports -1.
            if (packageName == null) {
               String[] packages = context.getPackageManager().getPackagesForUid(uid);
               if (packages == null || packages.length <= 0) {
                  return denied;
               }

               targetPackage = packages[0];
            }

            int mode;
            int currentUid = Process.myUid();
            String currentPackage = context.getPackageName();
            boolean isSelf;
            // Both uids come from Process.myUid, so isSelf depends on the package names. When
            // getPackageName returned null, targetPackage came from the package list,
            // currentPackage is null, and the proxy-op branch runs.
            if (currentUid == uid && Objects.equals(currentPackage, targetPackage)) {
               isSelf = true;
            } else {
               isSelf = false;
            }

            if (isSelf) {
               // On API 29 and later, the op is checked for the Binder calling uid and, only if
               // that gives 0, checked again for this uid under the op package name, so both must
               // allow it.
               if (Build.VERSION.SDK_INT >= 29) {
                  AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                  mode = appOps.checkOpNoThrow(op, Binder.getCallingUid(), targetPackage);
                  if (mode == 0) {
                     mode = appOps.checkOpNoThrow(op, uid, context.getOpPackageName());
                  }
               } else {
                  // Here the op is noted as a proxy op for targetPackage rather than only checked.
                  mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, targetPackage);
               }
            } else {
               mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, targetPackage);
            }

            // Any mode other than 0 (allowed), such as ignored, errored or default, becomes -2.
            return mode == 0 ? 0 : -2;
         }
      } else {
         return -1;
      }
   }

   /**
    * Joins the arrays in order: {1,2} and {3} give {1,2,3}. An empty outer array gives a new
    * zero-length array, and a single input is returned itself, not copied. A null inner array
    * throws NullPointerException during the length sum.
    */
   public static byte[] concat(byte[][] arrays) {
      int index = 0;
      int totalLength = 0;
      for (byte[] array : arrays) {
         totalLength += array.length;
      }

      byte[] result;
      if (arrays.length == 0) {
         result = new byte[0];
      } else if (arrays.length == 1) {
         result = arrays[0];
      } else {
         // The buffer has the exact total size, so buffer.array() holds no trailing bytes. A total
         // beyond Integer.MAX_VALUE wraps negative, and allocate then throws
         // IllegalArgumentException.
         ByteBuffer buffer = ByteBuffer.allocate(totalLength);
         int count = arrays.length;
         for (; index < count; index++) {
            buffer.put(arrays[index]);
         }

         result = buffer.array();
      }

      return result;
   }

   public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
      // A null viewModel fails here with an error naming $this$viewModelScope.
      Intrinsics.checkNotNullParameter(viewModel, "$this$viewModelScope");
      // The scope is stored on the view model, so only the first call builds one.
      return ViewModelKt.getViewModelScope(viewModel);
   }

   // True when the theme's primary text colour is dark.
   public static final boolean isColorLight(Context context) {
      Integer attr = 16842806;
      boolean isLight = false;
      int color;
      if (attr != null) {
         TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

         try {
            // A missing attribute resolves to the default 0.
            color = array.getColor(0, 0);
         } finally {
            array.recycle();
         }
      } else {
         color = ContextCompat.getColor(context, 0);
      }

      // Only exactly 0 counts as not light, and that includes the unresolved default. Opaque black
      // 0xFF000000 is nonzero and goes on to the brightness test.
      if (color != 0) {
         // Weights 0.299, 0.587 and 0.114 give a brightness from 0 to 255; 1 minus brightness/255
         // is the darkness, and a darkness of at least 0.5 returns true. Black gives darkness 1,
         // so true. Grey 128 gives 128/255, about 0.502, so darkness about 0.498 and false.
         double red = Color.red(color) * 0.299;
         double green = Color.green(color) * 0.587 + red;
         if (1 - (Color.blue(color) * 0.114 + green) / 255 >= 0.5) {
            isLight = true;
         }
      } else {
         isLight = false;
      }

      return isLight;
   }

   /**
    * defaults is a bit mask applied before any lookup: bit 2 discards attr and bit 4 discards
    * fallback. With defaults 6 both are dropped, and the colour comes from res alone, or from
    * resource id 0 when res is null.
    */
   public static int resolveColor(MaterialDialog dialog, Integer res, Integer attr, Function0<Integer> fallback, int defaults) {
      if ((defaults & 2) != 0) {
         attr = null;
      }

      if ((defaults & 4) != 0) {
         fallback = null;
      }

      Intrinsics.checkParameterIsNotNull(dialog, "$this$resolveColor");
      // Colours resolve against the theme of the dialog's window context.
      Context context = dialog.getWindowContext();
      Intrinsics.checkParameterIsNotNull(context, "context");
      int color;
      if (attr != null) {
         TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

         try {
            color = array.getColor(0, 0);
            // A theme colour of 0 is treated as unset and replaced by the fallback's value
            // when one is given.
            if (color == 0 && fallback != null) {
               color = fallback.invoke();
            }
         } finally {
            // The TypedArray is recycled even when fallback.invoke throws.
            array.recycle();
         }
      } else {
         // Without an attr, the colour comes from ContextCompat.getColor(context, res).
         color = ContextCompat.getColor(context, res != null ? res : 0);
      }

      return color;
   }

   public static final void loadIconByName(ImageView view, String name) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      int resId;
      // A null name leaves the view unchanged, and no Glide request is made.
      if (name != null) {
         RequestManager requests = getRequestManager(view);
         Resources resources = view.getResources();
         String lowerName = name.toLowerCase();
         Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
         // Name "Wifi" looks up the drawable ic_wifi in the app's own package. An unknown name
         // makes getIdentifier return 0, and that id is still handed to Glide.
         resId = resources.getIdentifier(Intrinsics.stringPlus("ic_", lowerName), "drawable", view.getContext().getPackageName());
         // asBitmap decodes the drawable as a Bitmap, and the request follows the lifecycle that
         // getRequestManager picked for the view.
         requests.asBitmap().load(resId).into(view);
      }

   }

   /**
    * The request manager of the nearest enclosing fragment, else the activity, else the
    * application.
    */
   public static RequestManager getRequestManager(View view) {
      return Glide.with(view);
   }

   public static void checkArgument(boolean condition, String message) {
      // Throws IllegalArgumentException with the given message when condition is false; otherwise
      // does nothing.
      if (!condition) {
         IllegalArgumentException exception = new IllegalArgumentException(message);
         throw exception;
      }
   }

   /**
    * Zero-pads hours to at least three digits, and minutes and seconds to two. 3725 gives 1 h, 2
    * min, 5 s, shown as "001:02:05"; 360000 gives "100:00:00" with no extra padding.
    */
   public static final String formatDuration(long totalSeconds) {
      // Math.abs applies to each part, so a negative total prints without a sign: -3725 gives -1,
      // -2 and -5, shown as "001:02:05".
      long hours = Math.abs(totalSeconds / 3600);
      long minutes = Math.abs(totalSeconds % 3600 / 60);
      long seconds = Math.abs(totalSeconds % 60);
      String hoursText;
      if (hours < 100L) {
         if (hours < 10L) {
            hoursText = Intrinsics.stringPlus("00", hours);
         } else {
            hoursText = Intrinsics.stringPlus("0", hours);
         }
      } else {
         hoursText = String.valueOf(hours);
      }

      String minutesText;
      if (minutes < 10L) {
         minutesText = Intrinsics.stringPlus("0", minutes);
      } else {
         minutesText = String.valueOf(minutes);
      }

      String secondsText;
      if (seconds < 10L) {
         secondsText = Intrinsics.stringPlus("0", seconds);
      } else {
         secondsText = String.valueOf(seconds);
      }

      return hoursText + ":" + minutesText + ":" + secondsText;
   }

   public static RequestManager getGlide(Context context) {
      // The request manager follows the lifecycle of whatever kind of context is passed in.
      return Glide.with(context);
   }

}
