package app.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClassInvokeUtils {

   /**
    * scopeName and sourceName are only the names used in the null-check error. The lookup goes
    * through scope.b with type, qualifier and parameters.
    */
   public static Object invokeWithClass(kl.a_2 scope, String scopeName, il.a_2 source, String sourceName, Class type, jl.a_2 qualifier, Function0 parameters) {
      Intrinsics.checkNotNullParameter(scope, scopeName);
      Intrinsics.checkNotNullParameter(source, sourceName);
      return scope.b(Reflection.getOrCreateKotlinClass(type), qualifier, parameters);
   }

   /**
    * Returns the builder's whole content, including anything it held before.
    */
   public static String appendChar(StringBuilder builder, String text, char c) {
      builder.append(text);
      builder.append(c);
      return builder.toString();
   }

}
