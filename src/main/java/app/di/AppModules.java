package app.di;

/**
 * Holds the eight modules, each built once in the static initializer when the class is first used.
 */
public final class AppModules {
   public static final hl.a_2 uiModule;
   public static final hl.a_2 domainModule;
   public static final hl.a_2 repositoriesModule;
   public static final hl.a_2 servicesModule;
   public static final hl.a_2 platformModule;
   public static final hl.a_2 featuresModule;
   public static final hl.a_2 storageModule;
   public static final hl.a_2 dataModule;

   static {
      // All eight modules are built with the same arguments, and only the declaration lambda
      // differs.
      uiModule = hb.t0_2.o(false, false, UiModuleDeclaration.INSTANCE, 3);
      domainModule = hb.t0_2.o(false, false, DomainModuleDeclaration.INSTANCE, 3);
      repositoriesModule = hb.t0_2.o(false, false, RepositoriesModuleInit.INSTANCE, 3);
      servicesModule = hb.t0_2.o(false, false, ServicesModuleInit.INSTANCE, 3);
      platformModule = hb.t0_2.o(false, false, PlatformModuleDeclaration.INSTANCE, 3);
      featuresModule = hb.t0_2.o(false, false, FeaturesModuleInit.INSTANCE, 3);
      // storageModule is filled by PlatformModuleInit, while platformModule is filled by
      // PlatformModuleDeclaration.
      storageModule = hb.t0_2.o(false, false, PlatformModuleInit.INSTANCE, 3);
      dataModule = hb.t0_2.o(false, false, DataModuleDeclaration.INSTANCE, 3);
   }
}
