/*
 * SmsRetrieverClient builds one static API descriptor named "SmsRetriever.API" from a new
 * SmsRetrieverClientBuilder and a new client key. Every instance passes that shared descriptor to
 * its superclass together with the given context.
 */
package app.sms;

import android.content.Context;

import ea.c_2;

public abstract class SmsRetrieverClient extends c_2<ea.a_2.d_2.c_2> {
    public static final ea.a_2<ea.a_2.d_2.c_2> RETRIEVER_API;

    static {
        ea.a_2.g_2 clientKey = new ea.a_2.g_2<>();
        SmsRetrieverClientBuilder builder = new SmsRetrieverClientBuilder();
        RETRIEVER_API = new ea.a_2<>("SmsRetriever.API", builder, clientKey);
    }

    public SmsRetrieverClient(Context context) {
        super(context, RETRIEVER_API, ea.a_2.d_2.c, c_2.a_2.c);
    }
}
