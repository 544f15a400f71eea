package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the definitions for storageModule in AppModules. It adds two types, keyed by qg.f0_2
 * and the nested nl.f_2.a_2.
 */
public final class PlatformModuleInit extends Lambda implements Function1 {
   public static final PlatformModuleInit INSTANCE = new PlatformModuleInit();

   public PlatformModuleInit() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // A non-hl.a_2 argument throws ClassCastException before either definition is added.
      hl.a_2 module = (hl.a_2)arg;
      // Each block adds a definition for one type, taking over the module's start and override options.
      dl.a_2 definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(qg.f0_2.class));
      definition.c = JsonMoshiDefinition.INSTANCE;
      definition.b(1);
      dl.c_2 options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(nl.f_2.a_2.class));
      definition.c = MoshiConverterSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      return Unit.INSTANCE;
   }
}
