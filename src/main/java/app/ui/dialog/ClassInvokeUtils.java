package app.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ClassInvokeUtils {

   /**
    * scopeName and sourceName are only the names used in the null-check error. The lookup goes
    * through scope.get with type, qualifier and parameters.
    */
   public static Object invokeWithClass(Scope scope, String scopeName, ParametersHolder source, String sourceName, Class type, Qualifier qualifier, Function0 parameters) {
      Intrinsics.checkNotNullParameter(scope, scopeName);
      Intrinsics.checkNotNullParameter(source, sourceName);
      return scope.get(Reflection.getOrCreateKotlinClass(type), qualifier, parameters);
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
