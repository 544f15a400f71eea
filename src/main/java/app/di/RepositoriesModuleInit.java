package app.di;

import app.gateway.AreaRepository;
import app.gateway.BalanceRepository;
import app.gateway.ChatRepository;
import app.gateway.CountryCodeRepository;
import app.gateway.EventRepository;
import app.gateway.FaqRepository;
import app.gateway.FeatureRepository;
import app.gateway.ItemRepository;
import app.gateway.LoginRepository;
import app.gateway.PaymentMethodRepository;
import app.gateway.PenaltyRepository;
import app.gateway.ProfileRepository;
import app.gateway.PromotionRepository;
import app.gateway.ReportRepository;
import app.gateway.RideRepository;
import app.gateway.SubscriptionRepository;
import app.gateway.UploadRepository;
import app.gateway.VehicleRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Fills a module with the repository definitions, one per app.gateway type. Like the other init
 * lambdas, it has no fields and is shared through INSTANCE.
 */
public final class RepositoriesModuleInit extends Lambda implements Function1 {
   public static final RepositoriesModuleInit INSTANCE = new RepositoriesModuleInit();

   public RepositoriesModuleInit() {
      // Arity 1 for the single module argument of invoke.
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // A non-hl.a_2 argument throws ClassCastException here, with no definition added.
      hl.a_2 module = (hl.a_2)arg;
      // Each block adds a definition for one type, taking over the module's start and override options.
      dl.a_2 definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(CountryCodeRepository.class));
      definition.c = ReportRepositoryProvider.INSTANCE;
      definition.b(1);
      // Read after the new definition exists. Each later block reassigns options the same way, so
      // the module settings land on the matching definition.
      dl.c_2 options = definition.d;
      options.a = module.c;
      options.b = module.d;
      // Adds follow the order of this file.
      module.a.add(definition);
      // Every type is keyed by its Kotlin class object. A repeated class would add a second
      // definition, since nothing here checks for one.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ProfileRepository.class));
      definition.c = FilterRepositoryProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(UploadRepository.class));
      definition.c = FilterUseCaseProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(FeatureRepository.class));
      definition.c = ReportStoreSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ItemRepository.class));
      definition.c = EmptySingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(VehicleRepository.class));
      definition.c = ReportSourceSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class));
      definition.c = MapperSingleDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(BalanceRepository.class));
      definition.c = RepositoryDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(FaqRepository.class));
      definition.c = SingleUseCaseDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(EventRepository.class));
      definition.c = ChatRepositoryDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(AreaRepository.class));
      definition.c = ServiceFactoryC.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ReportRepository.class));
      definition.c = RepositoryDefinitionB.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(RideRepository.class));
      definition.c = RideRepositoryDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class));
      definition.c = SubscriptionRepositoryDefinitionA.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PenaltyRepository.class));
      definition.c = ChannelRepositoryDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PromotionRepository.class));
      definition.c = PromotionRepositoryDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(LoginRepository.class));
      definition.c = LoginRepositoryDefinition.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // ChatRepository is the last entry. New repository types follow the same steps before the
      // return.
      definition = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(ChatRepository.class));
      definition.c = ChatRepositoryProvider.INSTANCE;
      definition.b(1);
      options = definition.d;
      options.a = module.c;
      options.b = module.d;
      module.a.add(definition);
      // Unit result. The only effect is the change to module.a.
      return Unit.INSTANCE;
   }
}
