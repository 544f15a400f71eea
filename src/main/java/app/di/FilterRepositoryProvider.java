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

/**
 * Builds UsersGateway from the account, file and profile-storage bindings.
 */
public final class FilterRepositoryProvider extends Lambda implements Function2<Scope, ParametersHolder, UsersGateway> {
  public static final FilterRepositoryProvider INSTANCE = new FilterRepositoryProvider();

  public FilterRepositoryProvider() {
    super(2);
  }

  @Override
  public UsersGateway invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Argument order is AccountApi, FileApi, ProfileStorage. FileApi and ProfileStorage are the
    // same bindings that the ImagesGateway provider reads.
    return new UsersGateway((AccountApi) single.get(Reflection.getOrCreateKotlinClass(AccountApi.class), null, null), (FileApi) single.get(Reflection.getOrCreateKotlinClass(FileApi.class), null, null), (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null));
  }
}
