package app.di;

import app.dao.PrimaryDao;
import app.dao.SecondaryDao;
import by.solrivo.data.local.db.AppDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** Registers the database and its two DAOs with the module. */
public final class DatabaseModule extends Lambda implements Function1<hl.a_2, Unit> {
  /**
   * Single shared instance; it holds no state, so reusing it across registrations is harmless.
   */
  public static final DatabaseModule INSTANCE = new DatabaseModule();

  public DatabaseModule() {
    // Arity 1 matches Function1: invoke takes only the module.
    super(1);
  }

  @Override
  public Unit invoke(hl.a_2 $this$module) {
    // Throws before any bean is built, so a null module never gets a partial registration.
    Intrinsics.checkNotNullParameter($this$module, "$this$module");
    DatabaseDefinition2 databaseDefinition2 = DatabaseDefinition2.INSTANCE;
    dl.a_2 databaseBean = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
    databaseBean.c = databaseDefinition2;
    // Never reassigned, so it is always true.
    boolean enabled = true;
    databaseBean.b(1);
    dl.c_2 options = databaseBean.d;
    // Each bean copies c and d from the module before it is added. The same steps repeat for both
    // DAOs.
    options.a = $this$module.c;
    options.b = $this$module.d;
    $this$module.a.add(databaseBean);

    PrimaryDaoDefinition primaryDaoDefinition = PrimaryDaoDefinition.INSTANCE;
    dl.a_2 primaryDaoBean = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(PrimaryDao.class));
    primaryDaoBean.c = primaryDaoDefinition;
    primaryDaoBean.b(1);
    dl.c_2 options2 = primaryDaoBean.d;
    options2.a = $this$module.c;
    options2.b = $this$module.d;
    $this$module.a.add(primaryDaoBean);

    SecondaryDaoDefinition secondaryDaoDefinition = SecondaryDaoDefinition.INSTANCE;
    dl.a_2 secondaryDaoBean = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(SecondaryDao.class));
    secondaryDaoBean.c = secondaryDaoDefinition;
    secondaryDaoBean.b(1);
    dl.c_2 options3 = secondaryDaoBean.d;
    options3.a = $this$module.c;
    // Because enabled is always true, this equals $this$module.d, as for the other two beans.
    options3.b = !$this$module.d ? false : enabled;
    $this$module.a.add(secondaryDaoBean);

    return Unit.INSTANCE;
  }
}
