package app.di;

import by.solrivo.data.json.AuthStatusJsonAdapter;
import qg.AdapterMethodsFactory;
import qg.FromJson;
import qg.JsonReader;
import qg.JsonWriter;
import qg.Moshi;
import qg.ReaderFromJsonMethod;
import qg.ToJson;
import qg.ValueFromJsonMethod;
import qg.ValueToJsonMethod;
import qg.WriterToJsonMethod;
import rg.Util;
import sg.KotlinJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds the Moshi instance with the AuthStatusJsonAdapter methods registered ahead of the Kotlin
 * reflective factory.
 */
public final class JsonMoshiDefinition extends nh.Lambda implements mh.Function2 {
    public static final JsonMoshiDefinition INSTANCE = new JsonMoshiDefinition();

    public JsonMoshiDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    /**
     * Every call scans the adapter class again. A bad adapter signature therefore throws here,
     * when this definition is resolved, not while parsing JSON.
     */
    public final Moshi invoke(kl.Scope single, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(single, "$this$single");
        nh.Intrinsics.checkNotNullParameter(it, "it");

        Moshi.Builder builder = new Moshi.Builder();
        AuthStatusJsonAdapter adapter = new AuthStatusJsonAdapter();
        ArrayList<AdapterMethodsFactory.AdapterMethod> toAdapters = new ArrayList<>();
        ArrayList<AdapterMethodsFactory.AdapterMethod> fromAdapters = new ArrayList<>();
        // Collects the @ToJson and @FromJson methods of the adapter class and its superclasses
        for (Class c = AuthStatusJsonAdapter.class; c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(ToJson.class)) {
                    // Lets non-public annotated methods be invoked.
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethodsFactory.AdapterMethod toAdapter;
                    // Writer form: JsonWriter first, void return, and every parameter from index 2
                    // on a JsonAdapter delegate. The value type is parameter 1, so qualifiers are
                    // read from its annotations.
                    if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == JsonWriter.class
                            && genericReturnType == void.class && AdapterMethodsFactory.parametersAreJsonAdapters(2, genericParameterTypes)) {
                        Set qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[1]);
                        toAdapter = new WriterToJsonMethod(genericParameterTypes[1], qualifierAnnotations, adapter, method,
                                genericParameterTypes.length, 2, true);
                    } else {
                        // Otherwise exactly one parameter and a non-void return are required. For
                        // example, R toJson(T) passes, but void toJson(T) or a two-argument method
                        // without a leading JsonWriter throws.
                        if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                            throw new IllegalArgumentException("Unexpected signature for " + method
                                    + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                        }
                        Set<Annotation> noAnnotations = Util.NO_ANNOTATIONS;
                        Set returnTypeAnnotations = Util.jsonAnnotations(method.getAnnotations());
                        Set qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0]);
                        boolean nullable = Util.hasNullable(parameterAnnotations[0]);
                        toAdapter = new ValueToJsonMethod(genericParameterTypes[0], qualifierAnnotations, adapter, method,
                                genericParameterTypes.length, 1, nullable, genericParameterTypes, genericReturnType,
                                qualifierAnnotations, returnTypeAnnotations);
                    }
                    // A second @ToJson method for the same type and qualifier set is ambiguous. It
                    // throws instead of letting one method silently win, and this holds across
                    // superclasses too.
                    AdapterMethodsFactory.AdapterMethod conflicting = AdapterMethodsFactory.get(toAdapters, toAdapter.type, toAdapter.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException(androidx.activity.result.StringBuilders.newBuilder("Conflicting @ToJson methods:\n    ")
                                .append(conflicting.method).append("\n    ").append(toAdapter.method).toString());
                    }
                    toAdapters.add(toAdapter);
                }
                if (method.isAnnotationPresent(FromJson.class)) {
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Set<Annotation> noAnnotations = Util.NO_ANNOTATIONS;
                    Set returnTypeAnnotations = Util.jsonAnnotations(method.getAnnotations());
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethodsFactory.AdapterMethod fromAdapter;
                    // Reader form: JsonReader first, non-void return, delegates from index 1 on.
                    // The produced type is keyed by the return type and its annotations.
                    if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == JsonReader.class
                            && genericReturnType != void.class && AdapterMethodsFactory.parametersAreJsonAdapters(1, genericParameterTypes)) {
                        fromAdapter = new ReaderFromJsonMethod(genericReturnType, returnTypeAnnotations, adapter, method,
                                genericParameterTypes.length, 1, true);
                    } else {
                        // The value form needs a single parameter and a non-void return. Anything
                        // else throws with the accepted shapes listed.
                        if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                            throw new IllegalArgumentException("Unexpected signature for " + method
                                    + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                        }
                        Set qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0]);
                        boolean nullable = Util.hasNullable(parameterAnnotations[0]);
                        fromAdapter = new ValueFromJsonMethod(genericReturnType, returnTypeAnnotations, adapter, method,
                                genericParameterTypes.length, 1, nullable, genericParameterTypes, genericReturnType,
                                qualifierAnnotations, returnTypeAnnotations);
                    }
                    // Conflicts are keyed by return type plus qualifiers, so two readers producing
                    // the same qualified type cannot coexist.
                    AdapterMethodsFactory.AdapterMethod conflicting = AdapterMethodsFactory.get(fromAdapters, fromAdapter.type, fromAdapter.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException(androidx.activity.result.StringBuilders.newBuilder("Conflicting @FromJson methods:\n    ")
                                .append(conflicting.method).append("\n    ").append(fromAdapter.method).toString());
                    }
                    fromAdapters.add(fromAdapter);
                }
            }
        }
        // An adapter class with no annotated methods is a configuration error and fails
        // immediately.
        if (toAdapters.isEmpty() && fromAdapters.isEmpty()) {
            throw new IllegalArgumentException(androidx.activity.result.StringBuilders.newBuilder("Expected at least one @ToJson or @FromJson method on ")
                    .append(AuthStatusJsonAdapter.class.getName()).toString());
        }
        AdapterMethodsFactory methodsFactory = new AdapterMethodsFactory(toAdapters, fromAdapters);

        // Inserts at lastOffset and then bumps it. For example, with offset 0 the factory goes to
        // index 0 and the offset becomes 1, so it stays ahead of factories appended afterwards.
        List factories = builder.factories;
        int i = builder.lastOffset;
        builder.lastOffset = i + 1;
        factories.add(i, methodsFactory);

        // Appended last, so types already handled by the adapter methods never reach the
        // reflective factory.
        builder.factories.add(new KotlinJsonAdapterFactory());

        return new Moshi(builder);
    }
}
