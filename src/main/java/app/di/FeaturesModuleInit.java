package app.di;

import app.remote.api.AreasApi;
import app.remote.api.ApiServiceOne;
import app.remote.api.ApiServiceTwo;
import app.remote.api.BannersApi;
import app.remote.api.BikeApi;
import app.remote.api.CatalogApi;
import app.remote.api.CityApi;
import app.remote.api.CountriesApi;
import app.remote.api.DetailApi;
import app.remote.api.FaqApi;
import app.remote.api.GeoApi;
import app.remote.api.MediaApi;
import app.remote.api.PenaltiesApi;
import app.remote.api.RidesApi;
import app.remote.api.ServiceApi;
import app.remote.api.UserApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import realtime.SocketRepository;

/**
 * Fills a module with the app.remote.api types plus SocketRepository from realtime. It is shared
 * through INSTANCE and has no fields.
 */
public final class FeaturesModuleInit extends Lambda implements Function1 {
   public static final FeaturesModuleInit INSTANCE = new FeaturesModuleInit();

   public FeaturesModuleInit() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // A non-hl.a_2 argument throws ClassCastException before anything is added.
      hl.a_2 module = (hl.a_2)arg;
      // Each block adds a definition for one type, taking over the module's start and override options.
      dl.a_2 definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(jk.x_2.class));
      definition.c = HttpClientDefinition.INSTANCE;
      definition.b(1);
      // Read from the new definition. Every block reassigns options the same way, so the module
      // settings never go onto the previous one.
      dl.c_2 options = definition.d;
      options.a = module.c;
      options.b = module.d;
      // Definitions are added in the order written, so jk.x_2 and nl.a0_2 come ahead of the API
      // types.
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(nl.a0_2.class));
      definition.c = ProvideApiServiceE.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(CountriesApi.class));
      definition.c = ProvideApiServiceH.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(GeoApi.class));
      definition.c = ProvideApiServiceI.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(UserApi.class));
      definition.c = ProvideApiServiceL.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(BikeApi.class));
      definition.c = ProvideApiServiceJ.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(CatalogApi.class));
      definition.c = ReportApiProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(RidesApi.class));
      definition.c = AuthApiProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(DetailApi.class));
      definition.c = ConfigApiProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // This is app.remote.api.FaqApi, not the app.datasource.FaqApi of ServicesModuleInit. The
      // two are separate keys.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(FaqApi.class));
      definition.c = ApiServiceDefinition2.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ServiceApi.class));
      definition.c = RetrofitServiceDefinitionG.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(BannersApi.class));
      definition.c = RetrofitServiceDefinitionF.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // AreasApi here and AreaApi in ServicesModuleInit are different classes and different keys.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(AreasApi.class));
      definition.c = RetrofitServiceDefinitionA.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ApiServiceOne.class));
      definition.c = RetrofitApiProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ApiServiceTwo.class));
      definition.c = ServiceApiProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PenaltiesApi.class));
      definition.c = ProvideApiServiceK.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(MediaApi.class));
      definition.c = ApiServiceDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(CityApi.class));
      definition.c = ProvideApiServiceD.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // SocketRepository is the one type here outside app.remote.api. New entries follow the same
      // steps before the return.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(SocketRepository.class));
      definition.c = TokenServiceDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // Unit result. The module is changed in place.
      return Unit.INSTANCE;
   }
}
