/*
 * Module-building function that records three root-scope singleton mappings, keyed by AppDatabase,
 * CountryDao and BannerDao, each paired with its own definition object. Registration only stores
 * factories. Each instance is built by its SingleInstanceFactory on first request and reused after
 * that.
 */
package app.di;

import by.solrivo.data.local.db.AppDatabase;
import dao.BannerDao;
import dao.CountryDao;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/** Registers the database and its two DAOs with the module. */
public final class DatabaseModule extends Lambda<Unit> implements Function1<Module, Unit> {
  public static final DatabaseModule INSTANCE = new DatabaseModule();

  public DatabaseModule() {
    super(1);
  }

  @Override
  public Unit invoke(Module $this$module) {
    Intrinsics.checkNotNullParameter($this$module, "$this$module");
    // Passed as the BeanDefinition's definition, the function Koin calls when the AppDatabase
    // mapping is first resolved.
    AppDatabaseDefinition appDatabaseDefinition = AppDatabaseDefinition.INSTANCE;
    BeanDefinition databaseBean = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null, appDatabaseDefinition, Kind.Singleton, CollectionsKt.emptyList());
    // The same steps repeat for both DAOs.
    $this$module.saveMapping(BeanDefinitionKt.indexKey(databaseBean.getPrimaryType(), null, databaseBean.getScopeQualifier()), new SingleInstanceFactory<>(databaseBean), false);

    PrimaryDaoDefinition primaryDaoDefinition = PrimaryDaoDefinition.INSTANCE;
    // Keyed by CountryDao, so a lookup of CountryDao gets the object that PrimaryDaoDefinition
    // creates.
    BeanDefinition primaryDaoBean = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryDao.class), null, primaryDaoDefinition, Kind.Singleton, CollectionsKt.emptyList());
    $this$module.saveMapping(BeanDefinitionKt.indexKey(primaryDaoBean.getPrimaryType(), null, primaryDaoBean.getScopeQualifier()), new SingleInstanceFactory<>(primaryDaoBean), false);

    SecondaryDaoDefinition secondaryDaoDefinition = SecondaryDaoDefinition.INSTANCE;
    // Keyed by BannerDao and built by SecondaryDaoDefinition. Each of the three keys names a
    // different class, so the mappings never collide.
    BeanDefinition secondaryDaoBean = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BannerDao.class), null, secondaryDaoDefinition, Kind.Singleton, CollectionsKt.emptyList());
    $this$module.saveMapping(BeanDefinitionKt.indexKey(secondaryDaoBean.getPrimaryType(), null, secondaryDaoBean.getScopeQualifier()), new SingleInstanceFactory<>(secondaryDaoBean), false);

    return Unit.INSTANCE;
  }
}
