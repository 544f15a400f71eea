/*
 * Builds an ImagesGateway from ImageUploadApi, FileApi and ProfileStorage, each taken from the
 * scope by type alone. Apart from its first dependency, it takes the same inputs as the
 * UsersGateway in FilterRepositoryProvider.
 */
package app.di;

import app.datasource.FileApi;
import app.datasource.ImageUploadApi;
import app.datasource.ProfileStorage;
import gateway.ImagesGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class FilterUseCaseProvider extends Lambda<ImagesGateway> implements Function2<Scope, ParametersHolder, ImagesGateway> {
  public static final FilterUseCaseProvider INSTANCE = new FilterUseCaseProvider();

  public FilterUseCaseProvider() {
    super(2);
  }

  @Override
  public ImagesGateway invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // The three get calls run in order, so a missing ImageUploadApi fails before FileApi is looked
    // up, and a missing FileApi fails before ProfileStorage.
    return new ImagesGateway((ImageUploadApi) single.get(Reflection.getOrCreateKotlinClass(ImageUploadApi.class), (Qualifier) null, (Function0) null), (FileApi) single.get(Reflection.getOrCreateKotlinClass(FileApi.class), (Qualifier) null, (Function0) null), (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
  }
}
