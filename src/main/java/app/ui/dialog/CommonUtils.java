package app.ui.dialog;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.s0_2;

import app.coroutines.b0_2;
import app.coroutines.l0_2;
import app.coroutines.m0_2;
import app.coroutines.s1_2;
import app.coroutines.u0_2;
import app.coroutines.y;

import hb.o1;
import hb.p1_2;
import hb.q1_2;

import hk.l_2;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ya.e5_2;
import ya.f5_2;
import ya.g5_2;
import ya.sa_2;
import ya.ta_2;

public class CommonUtils implements o1 {

   public static final CommonUtils INSTANCE = new CommonUtils();
   public static final int[] ORIENTATION_ATTRS = new int[]{android.R.attr.orientation};

   // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
   public static int checkPermission(Context context, String permission) {
      int pid = Process.myPid();
      int uid = Process.myUid();
      String packageName = context.getPackageName();
      int granted = context.checkPermission(permission, pid, uid);
      int denied = -1;
      // Only a granted permission goes on to the app-op check. A denied one returns -1 at once.
      if (granted != denied) {
         String op;
         // permissionToOp exists from API 23. Below that, or when no op maps to the permission,
         // the grant alone decides.
         if (Build.VERSION.SDK_INT >= 23) {
            op = AppOpsManager.permissionToOp(permission);
         } else {
            op = null;
         }

         if (op == null) {
            return 0;
         } else {
            String targetPackage = packageName;
            // With no package name, the first package sharing this uid is used. If there are none,
            // the result is -1.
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
            if (currentUid == uid && Objects.equals(currentPackage, targetPackage)) {
               isSelf = true;
            } else {
               isSelf = false;
            }

            // On API 29+, a check on itself tests the op for the calling uid and, if that is
            // allowed, again for this uid and package.
            if (isSelf) {
               if (Build.VERSION.SDK_INT >= 29) {
                  AppOpsManager appOps = b0.f_2.a_2.c(context);
                  mode = b0.f_2.a_2.a(appOps, op, Binder.getCallingUid(), targetPackage);
                  if (mode == 0) {
                     mode = b0.f_2.a_2.a(appOps, op, uid, b0.f_2.a_2.b(context));
                  }
               } else {
                  mode = b0.f_2.a(context, op, targetPackage);
               }
            } else {
               mode = b0.f_2.a(context, op, targetPackage);
            }

            // Only mode 0 (allowed) passes. Any other mode maps to -2.
            return mode == 0 ? 0 : -2;
         }
      } else {
         return -1;
      }
   }

   /**
    * Joins the arrays in order. No arrays gives a new empty array, and a single array comes back
    * as that same array. A null entry throws.
    */
   public static byte[] concat(byte[][] arrays) {
      int index = 0;
      int totalLength = 0;
      // A sum above Integer.MAX_VALUE wraps negative, and allocate then throws. Example: {1,2} and
      // {3} give 3.
      for (byte[] array : arrays) {
         totalLength += array.length;
      }

      byte[] result;
      if (arrays.length == 0) {
         result = new byte[0];
      } else if (arrays.length == 1) {
         result = arrays[0];
      } else {
         ByteBuffer buffer = ByteBuffer.allocate(totalLength);
         int count = arrays.length;
         for (; index < count; index++) {
            buffer.put(arrays[index]);
         }

         result = buffer.array();
      }

      return result;
   }

   /**
    * The dispatcher is cached in the database's backing field map under "QueryDispatcher", so
    * later calls return the same one.
    */
   public static final y getQueryDispatcher(i1.x_2 database) {
      Intrinsics.checkNotNullParameter(database, "<this>");
      Map<String, Object> fieldMap = database.l_3;
      Intrinsics.checkNotNullExpressionValue(fieldMap, "backingFieldMap");
      Object existing = fieldMap.get("QueryDispatcher");
      Object dispatcher = existing;
      if (existing == null) {
         Executor executor = database.b;
         Intrinsics.checkNotNullExpressionValue(executor, "queryExecutor");
         if (executor instanceof l0_2) {
         }

         u0_2 created = new u0_2(executor);
         fieldMap.put("QueryDispatcher", created);
         dispatcher = created;
      }

      return (y)dispatcher;
   }

   /**
    * Same caching as the query dispatcher, but under its own key and built on the transaction
    * executor.
    */
   public static final y getTransactionDispatcher(i1.x_2 database) {
      Intrinsics.checkNotNullParameter(database, "<this>");
      Map<String, Object> fieldMap = database.l_3;
      Intrinsics.checkNotNullExpressionValue(fieldMap, "backingFieldMap");
      Object existing = fieldMap.get("TransactionDispatcher");
      Object dispatcher = existing;
      if (existing == null) {
         Executor executor = database.c;
         Intrinsics.checkNotNullExpressionValue(executor, "transactionExecutor");
         if (executor instanceof l0_2) {
         }

         u0_2 created = new u0_2(executor);
         fieldMap.put("TransactionDispatcher", created);
         dispatcher = created;
      }

      return (y)dispatcher;
   }

   public static final b0_2 getViewModelScope(s0_2 viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "$this$viewModelScope");
      // The scope is stored on the view model under JOB_KEY. Only the first call builds one, from
      // a new s1_2 job plus l_2.a.P0().
      b0_2 scope = (b0_2)viewModel.b("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
      if (scope != null) {
         return scope;
      } else {
         s1_2 job = new s1_2(null);
         y dispatcher = m0_2.a;
         CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, l_2.a.P0());
         return (b0_2)viewModel.d("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new androidx.lifecycle.g_2(context));
      }
   }

   // True when the theme's primary text colour is dark.
   public static final boolean isColorLight(Context context) {
      Integer attr = 16842806;
      boolean isLight = false;
      int color;
      if (attr != null) {
         TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

         try {
            color = array.getColor(0, 0);
         } finally {
            array.recycle();
         }
      } else {
         color = c0.a_2.b(context, 0);
      }

      // A colour of 0 counts as not light.
      if (color != 0) {
         double red = Color.red(color) * 0.299;
         double green = Color.green(color) * 0.587 + red;
         // Luma uses weights 0.299/0.587/0.114. Black gives 1 - 0 = 1, so true; white gives 0, so
         // false; grey 128 gives about 0.498, so false.
         if (1 - (Color.blue(color) * 0.114 + green) / 255 >= 0.5) {
            isLight = true;
         }
      } else {
         isLight = false;
      }

      return isLight;
   }

   /**
    * Bit 2 of defaults clears attr and bit 4 clears fallback. Other bits are ignored.
    */
   public static int resolveColor(z6.d_2 dialog, Integer res, Integer attr, Function0 fallback, int defaults) {
      if ((defaults & 2) != 0) {
         attr = null;
      }

      if ((defaults & 4) != 0) {
         fallback = null;
      }

      Intrinsics.checkParameterIsNotNull(dialog, "$this$resolveColor");
      Context context = dialog.C;
      Intrinsics.checkParameterIsNotNull(context, "context");
      int color;
      if (attr != null) {
         TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

         try {
            color = array.getColor(0, 0);
            // A theme colour of 0 is treated as unset and replaced by the fallback's n() value
            // when one is given.
            if (color == 0 && fallback != null) {
               color = ((Number)((z6.c_2)fallback).n()).intValue();
            }
         } finally {
            array.recycle();
         }
      } else {
         // Without an attr, the colour comes from c0.a_2.b(context, 0).
         color = c0.a_2.b(context, 0);
      }

      return color;
   }

   /**
    * Loads drawable "ic_" plus the lower-cased name. For example, "Home" loads ic_home. A null
    * name does nothing.
    */
   public static final void loadIconByName(ImageView view, String name) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      int resId;
      if (name != null) {
         i3.c_2 requests = getRequestManager(view);
         requests.getClass();
         i3.b_2 request = (i3.b_2)requests.j(Bitmap.class).a(com.bumptech.glide.j_2.C);
         Resources resources = view.getResources();
         // Lower-casing uses the default locale. getIdentifier returns 0 when no such drawable
         // exists.
         String lowerName = name.toLowerCase();
         Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
         resId = resources.getIdentifier(Intrinsics.stringPlus("ic_", lowerName), "drawable", view.getContext().getPackageName());
         request.Y(resId).M(view);
      }

   }

   /**
    * Returns the application-wide manager when v8.j_2.h() is true or no Activity is found.
    * Otherwise it uses the nearest enclosing fragment, else the activity.
    */
   public static i3.c_2 getRequestManager(View view) {
      Context context = view.getContext();
      Objects.requireNonNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      o8.l_2 retriever = com.bumptech.glide.c_2.b(context).x;
      Objects.requireNonNull(retriever);
      com.bumptech.glide.j_2 manager;
      if (v8.j_2.h()) {
         manager = retriever.f(view.getContext().getApplicationContext());
      } else {
         Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
         Activity activity = o8.l_2.a(view.getContext());
         if (activity != null) {
            if (activity instanceof v_2) {
               v_2 fragmentActivity = (v_2)activity;
               // The view-to-fragment map is cleared before and after the walk, so it keeps no
               // views between calls.
               retriever.f.clear();
               o8.l_2.c(fragmentActivity.s().K(), retriever.f);
               View content = fragmentActivity.findViewById(16908290);
               View current = view;

               p_2 fragment;
               // Walks up parents until the view with id 16908290, stopping at the first view
               // mapped to a fragment or when the parent isn't a View.
               for(fragment = null; !current.equals(content); current = (View)current.getParent()) {
                  fragment = (p_2)retriever.f.getOrDefault(current, fragment);
                  if (fragment != null || !(current.getParent() instanceof View)) {
                     break;
                  }
               }

               retriever.f.clear();
               if (fragment != null) {
                  Objects.requireNonNull(fragment.z(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                  if (v8.j_2.h()) {
                     manager = retriever.f(fragment.z().getApplicationContext());
                  } else {
                     if (fragment.x() != null) {
                        retriever.i.c(fragment.x());
                     }

                     f0_2 childManager = fragment.y();
                     manager = retriever.k(fragment.z(), childManager, fragment, fragment.P());
                  }
               } else {
                  manager = retriever.g(fragmentActivity);
               }
            } else {
               retriever.g.clear();
               retriever.b(activity.getFragmentManager(), retriever.g);
               View content = activity.findViewById(16908290);
               View current = view;

               Fragment fragment;
               for(fragment = null; !current.equals(content); current = (View)current.getParent()) {
                  fragment = (Fragment)retriever.g.getOrDefault(current, fragment);
                  if (fragment != null || !(current.getParent() instanceof View)) {
                     break;
                  }
               }

               retriever.g.clear();
               if (fragment == null) {
                  manager = retriever.e(activity);
               } else {
                  // A platform fragment found this way must be attached, otherwise this throws.
                  if (fragment.getActivity() == null) {
                     throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                  }

                  if (v8.j_2.h()) {
                     manager = retriever.f(fragment.getActivity().getApplicationContext());
                  } else {
                     if (fragment.getActivity() != null) {
                        retriever.i.c(fragment.getActivity());
                     }

                     FragmentManager childManager = fragment.getChildFragmentManager();
                     manager = retriever.d(fragment.getActivity(), childManager, fragment, fragment.isVisible());
                  }
               }
            }
         } else {
            manager = retriever.f(view.getContext().getApplicationContext());
         }
      }

      return (i3.c_2)manager;
   }

   @Override
   public Object a() {
      p1_2 flagSource = q1_2.b;
      return ((ta_2) sa_2.t.s.a()).a();
   }

   public static void checkArgument(boolean condition, String message) {
      if (!condition) {
         IllegalArgumentException exception = new IllegalArgumentException(message);
         throw exception;
      }
   }

   /**
    * Output is at least HHH:MM:SS, for example 3725 gives 001:02:05. Hours of 100 or more print
    * unpadded.
    */
   public static final String formatDuration(long totalSeconds) {
      // Each part is made absolute, so -3725 also gives 001:02:05 with no sign.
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

   public static i3.c_2 getGlide(Context context) {
      return (i3.c_2)com.bumptech.glide.c_2.d(context);
   }

   /**
    * Suppliers already wrapped as g5_2 or f5_2 come back unchanged, so wrapping twice is harmless.
    * Serializable ones get f5_2, others g5_2.
    */
   public static e5_2 wrapValue(e5_2 supplier) {
      if (supplier instanceof g5_2) {
         return supplier;
      } else if (supplier instanceof f5_2) {
         return supplier;
      } else if (supplier instanceof Serializable) {
         return new f5_2(supplier);
      } else {
         return new g5_2(supplier);
      }
   }

}
