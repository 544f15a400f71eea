/*
 * Creates the Room database AppDatabase, stored under the name "app-database", from a Context
 * obtained through ClassInvokeUtils with the scope and parameter holder.
 */
package app.di;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.ui.dialog.ClassInvokeUtils;
import by.solrivo.data.local.db.AppDatabase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseDefinition extends Lambda implements Function2 {
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    public AppDatabaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        // The helper receives the scope, the holder, their labels and Context.class; whatever it
        // returns must be a Context or the cast throws.
        Context context = (Context) ClassInvokeUtils.invokeWithClass((Scope) moduleScope, "$this$single", (ParametersHolder) parametersHolder, "it", Context.class, null, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The builder only collects settings until build() is called.
        RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "app-database");
        // A schema change drops and recreates the tables instead of migrating them, downgrades
        // included.
        databaseBuilder.fallbackToDestructiveMigration();
        // Each call of invoke builds a separate AppDatabase instance.
        return databaseBuilder.build();
    }
}
