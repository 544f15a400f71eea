/*
 * Returns a new BluetoothStateSource built with no arguments. Nothing is looked up from the scope,
 * and the parameters holder is only null-checked.
 */
package app.di;

import bluetooth.BluetoothStateSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BluetoothStateSourceDefinition extends Lambda<BluetoothStateSource> implements Function2<Scope, ParametersHolder, BluetoothStateSource> {
    public static final BluetoothStateSourceDefinition INSTANCE = new BluetoothStateSourceDefinition();

    public BluetoothStateSourceDefinition() {
        super(2);
    }

    @Override
    public final BluetoothStateSource invoke(Scope single, ParametersHolder it) {
        // A null-argument failure reports the names passed to these checks.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BluetoothStateSource();
    }
}
