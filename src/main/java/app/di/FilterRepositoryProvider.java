/*
 * Builds a UsersGateway from three scope dependencies, AccountApi, FileApi and ProfileStorage,
 * each resolved without a qualifier or parameters in the order the constructor takes them. FileApi
 * and ProfileStorage are also passed to ImagesGateway by FilterUseCaseProvider.
 */
package app.di;

import app.datasource.AccountApi;
import app.datasource.FileApi;
import app.datasource.ProfileStorage;
import gateway.UsersGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class FilterRepositoryProvider extends Lambda<UsersGateway> implements Function2<Scope, ParametersHolder, UsersGateway> {
  public static final FilterRepositoryProvider INSTANCE = new FilterRepositoryProvider();

  public FilterRepositoryProvider() {
    super(2);
  }

  @Override
  public UsersGateway invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Java evaluates the arguments left to right, so if AccountApi has no definition Koin throws
    // before FileApi and ProfileStorage are requested.
    return new UsersGateway((AccountApi) single.get(Reflection.getOrCreateKotlinClass(AccountApi.class), (Qualifier) null, (Function0) null), (FileApi) single.get(Reflection.getOrCreateKotlinClass(FileApi.class), (Qualifier) null, (Function0) null), (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
  }
}
