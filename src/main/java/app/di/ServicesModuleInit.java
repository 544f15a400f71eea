package app.di;

import app.datasource.AreaApi;
import app.datasource.BalanceApi;
import app.datasource.BannerApi;
import app.datasource.CartApi;
import app.datasource.ChatApi;
import app.datasource.ConnectionStateSource;
import app.datasource.CountryCodeApi;
import app.datasource.EventApi;
import app.datasource.FaqApi;
import app.datasource.FileApi;
import app.datasource.ImageUploadApi;
import app.datasource.PaymentApi;
import app.datasource.PenaltyApi;
import app.datasource.PreferenceSource;
import app.datasource.ProfileStorage;
import app.datasource.PromotionApi;
import app.datasource.ReceiptApi;
import app.datasource.RideApi;
import app.datasource.SavedLocationsSource;
import app.datasource.SubscriptionApi;
import app.datasource.VehicleApi;
import app.datasource.AccountApi;
import app.datasource.AppealApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Fills a module with the service-layer definitions. One shared INSTANCE serves every call, and
 * the class has no fields, so invoke keeps no state between calls.
 */
public final class ServicesModuleInit extends Lambda implements Function1 {
   public static final ServicesModuleInit INSTANCE = new ServicesModuleInit();

   public ServicesModuleInit() {
      // Arity 1 matches invoke, which takes the module as its only argument.
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // Any argument that is not an hl.a_2 fails here with ClassCastException, before any
      // definition is added.
      hl.a_2 module = (hl.a_2)arg;
      // Each block adds a definition for one type, taking over the module's start and override options.
      dl.a_2 definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(CartApi.class));
      definition.c = OperationSingleDefinition.INSTANCE;
      definition.b(1);
      // options must be read from the definition just created. Every block reassigns it, and
      // reading it too early would write the module settings onto the previous definition.
      dl.c_2 options = definition.d;
      options.a = module.c;
      options.b = module.d;
      // Added only after its provider and options are set. Definitions go into module.a in the
      // order written here.
      module.a.add(definition);
      // Each type appears in one block only. A second block for the same class would add a second
      // definition, because nothing here checks for a repeat.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(CountryCodeApi.class));
      definition.c = SingleClientDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(AccountApi.class));
      definition.c = ServiceWrapperSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PreferenceSource.class));
      definition.c = SingletonDefinitionB.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ConnectionStateSource.class));
      definition.c = SingletonDefinitionA.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(FileApi.class));
      definition.c = ContextSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ImageUploadApi.class));
      definition.c = ServiceWrapperSingleDefinitionB.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ProfileStorage.class));
      definition.c = ServicePairSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(SavedLocationsSource.class));
      definition.c = StorageProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(VehicleApi.class));
      definition.c = AccountServiceDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PaymentApi.class));
      definition.c = ConfigServiceDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(BalanceApi.class));
      definition.c = AnalyticsServiceDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(RideApi.class));
      definition.c = ApiClientDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // This FaqApi is app.datasource.FaqApi, a different class and key from the
      // app.remote.api.FaqApi registered in FeaturesModuleInit.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(FaqApi.class));
      definition.c = ServiceDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(EventApi.class));
      definition.c = ServiceDefinitionC.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // AreaApi from app.datasource is a separate key from AreasApi in FeaturesModuleInit.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(AreaApi.class));
      definition.c = ClientServiceProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(AppealApi.class));
      definition.c = AuthServiceProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(SubscriptionApi.class));
      definition.c = ConfigServiceProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PenaltyApi.class));
      definition.c = ApiSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ChatApi.class));
      definition.c = OrderSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PromotionApi.class));
      definition.c = ServiceSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ReceiptApi.class));
      definition.c = SingleWrapperDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // BannerApi is the last definition added. A new service type goes in its own block, with the
      // same steps, before the return.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(BannerApi.class));
      definition.c = SingleServiceDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // Kotlin's Unit result. The module is changed in place and nothing else is returned.
      return Unit.INSTANCE;
   }
}
