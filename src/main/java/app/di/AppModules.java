/*
 * Holds eight Koin modules as static fields, each built once, during class initialization, by
 * passing one definition lambda to ModuleKt.module, which runs that lambda against the new Module.
 * Reading any field runs the whole static block, so an exception thrown by any lambda fails
 * initialization of this class.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModules {
   public static final Module uiModule;
   public static final Module domainModule;
   public static final Module repositoriesModule;
   public static final Module servicesModule;
   public static final Module platformModule;
   public static final Module featuresModule;
   public static final Module storageModule;
   public static final Module dataModule;

   static {
      // Both boolean options are passed as false for every module built here.
      uiModule = ModuleKt.module(false, false, ModuleDefinitions.instance);
      domainModule = ModuleKt.module(false, false, AppModule.INSTANCE);
      repositoriesModule = ModuleKt.module(false, false, RepositoriesModuleInit.INSTANCE);
      servicesModule = ModuleKt.module(false, false, ServicesModuleInit.INSTANCE);
      platformModule = ModuleKt.module(false, false, CacheModule.INSTANCE);
      featuresModule = ModuleKt.module(false, false, FeaturesModuleInit.INSTANCE);
      // storageModule is filled by PlatformModuleInit, while platformModule is filled by
      // CacheModule.
      storageModule = ModuleKt.module(false, false, PlatformModuleInit.INSTANCE);
      dataModule = ModuleKt.module(false, false, DatabaseModule.INSTANCE);
   }
}
