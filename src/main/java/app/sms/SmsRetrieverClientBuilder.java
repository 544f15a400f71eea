/*
 * The single override b receives the context, looper, client settings and both connection
 * listeners, and passes them to a new g_2 that it returns.
 */
package app.sms;

import android.content.Context;
import android.os.Looper;

import fa.j_2;

import ga.d_2;

import sa.g_2;

public final class SmsRetrieverClientBuilder extends ea.a_2.a_3 {

    @Override
    public final ea.a_2.f_2 b(Context context, Looper looper,
                            d_2 clientSettings, Object options,
                            fa.d_2 connectedListener, j_2 connectionFailedListener) {
        return new g_2(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
