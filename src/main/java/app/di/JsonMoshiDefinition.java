package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import com.squareup.moshi.Moshi;
import by.solrivo.data.json.AuthStatusJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * Builds the Moshi instance with the AuthStatusJsonAdapter methods registered ahead of the Kotlin
 * reflective factory.
 */
public final class JsonMoshiDefinition extends Lambda implements Function2 {
    public static final JsonMoshiDefinition INSTANCE = new JsonMoshiDefinition();

    public JsonMoshiDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Every call scans the adapter class again. A bad adapter signature therefore throws here,
     * when this definition is resolved, not while parsing JSON.
     */
    public final Moshi invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        Moshi.Builder builder = new Moshi.Builder();
        AuthStatusJsonAdapter adapter = new AuthStatusJsonAdapter();
        // Collects the @ToJson and @FromJson methods of the adapter class and its superclasses and
        // inserts them ahead of factories appended afterwards. A bad adapter signature, or a class
        // with no annotated methods, throws here, when this definition is resolved.
        builder.add(adapter);

        // Appended last, so types already handled by the adapter methods never reach the
        // reflective factory.
        builder.addLast(new KotlinJsonAdapterFactory());

        return builder.build();
    }
}
