/*
 * Implements several unrelated callback interfaces in one class; each entry point casts target to
 * the type it needs, and kind picks the branch in d. a starts a SendImageJob for a picked Uri.
 * sendRequest posts a gzip-compressed batch with JSON headers and turns the HTTP reply into a
 * status result. d either starts location updates or may call g(0L) on a messaging subscriber, and
 * f stores a component once its provider delivers it.
 */
package app.appeals.chat;

import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import by.solrivo.ui.screens.menu.support.appeals.chat.ChatFragment;
import by.solrivo.ui.screens.report.form.selectLocation.SelectLocationActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k9.m_2;
import k9.o;
import k9.s_2;

import nh.j_2;

import yd.h0_2;

public final class DelegatingCallback implements androidx.activity.result.c_2,lb.f_2,sd.a_2.a_3 {
	// Selects which of the combined callbacks this instance runs
	public final int kind;
	public final Object target;
	
	public DelegatingCallback(Object target, int kind){
		this.kind=kind;this.target=target;
	}
	
	@Override
	public final void a(Object result){
		Uri uri=(Uri)result;
		final ChatFragment fragment=(ChatFragment)this.target;
		final int flags=ChatFragment.DEFAULT_FLAGS;
		j_2.e(fragment,"this$0");
		// A null Uri or a missing view model ends the call without starting a job.
		if(uri!=null){
			final ChatViewModel viewModel=fragment.getBinding().getViewModel();
			if(viewModel!=null){
				gk.f_2.z(d.c_2.g(viewModel),null,0,new SendImageJob(viewModel,null,viewModel,uri,null,viewModel),3,null);
			}
		}
	}
	
	public Object sendRequest(Object request) throws IOException {
		j9.c_2 backend=(j9.c_2)this.target;
		j9.c_2.a_2 httpRequest=(j9.c_2.a_2)request;
		Objects.requireNonNull(backend);
		d.b_2.c("CctTransportBackend","Making request to: %s",httpRequest.a);
		HttpURLConnection connection=(HttpURLConnection)httpRequest.a.openConnection();
		// Redirects are not followed automatically; 301, 302 and 307 are returned below with their
		// Location header as the URL.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(backend.g);
		connection.setDoOutput(true);
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("User-Agent",String.format("datatransport/%s android/","3.1.2"));
		connection.setRequestProperty("Content-Encoding","gzip");
		connection.setRequestProperty("Content-Type","application/json");
		connection.setRequestProperty("Accept-Encoding","gzip");
		String apiKey=httpRequest.c;
		if(apiKey!=null){
			connection.setRequestProperty("X-Goog-Api-Key",apiKey);
		}
		// Closing the gzip stream at the end of the try writes the compressed trailer before the
		// response is read.
		try(OutputStream outputStream=connection.getOutputStream();
			OutputStream stream=new GZIPOutputStream(outputStream)){
			ld.a_2 encoder=backend.a;
			o batch=httpRequest.b;
			BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(stream));
			((nd.d_2)encoder).a(batch,writer);
		}catch(ConnectException|UnknownHostException e){
			d.b_2.f("CctTransportBackend","Couldn't open connection, returning with 500",e);
			return new j9.c_2.b_2(500,null,0L);
		}catch(ld.c_2|IOException e){
			d.b_2.f("CctTransportBackend","Couldn't encode request, returning with 400",e);
			return new j9.c_2.b_2(400,null,0L);
		}
		int responseCode=connection.getResponseCode();
		d.b_2.n("CctTransportBackend","Status Code: "+responseCode);
		d.b_2.n("CctTransportBackend","Content-Type: "+connection.getHeaderField("Content-Type"));
		d.b_2.n("CctTransportBackend","Content-Encoding: "+connection.getHeaderField("Content-Encoding"));
		// A 200 reply has its body read, gunzipped only when Content-Encoding says gzip, and the
		// long taken from the parsed reply goes into the result. Other non-redirect codes return
		// with no URL and 0.
		if(responseCode!=302&&responseCode!=301&&responseCode!=307){
			if(responseCode!=200){
				return new j9.c_2.b_2(responseCode,null,0L);
			}
			try(InputStream inputStream=connection.getInputStream();
				InputStream stream="gzip".equals(connection.getHeaderField("Content-Encoding"))?new GZIPInputStream(inputStream):inputStream){
				long nextRequestMillis=((m_2)s_2.a(new BufferedReader(new InputStreamReader(stream)))).a;
				return new j9.c_2.b_2(responseCode,null,nextRequestMillis);
			}
		}
		String location=connection.getHeaderField("Location");
		return new j9.c_2.b_2(responseCode,new URL(location),0L);
	}
	
	@Override
	public final void d(Object value){
		switch(this.kind){
			// Kind 1 ignores the value and requests location updates for the activity's request
			// and callback, delivered on the main looper.
			case 1:{
				final SelectLocationActivity activity=(SelectLocationActivity)this.target;
				bb.e_2 response=(bb.e_2)value;
				int flags=SelectLocationActivity.DEFAULT_FLAGS;
				j_2.e(activity,"this$0");
				activity.getFusedLocationClient().e(activity.locationRequest,activity.locationCallback,Looper.getMainLooper());
				return;
			}
			default:{
				FirebaseMessaging messaging=(FirebaseMessaging)this.target;
				h0_2 subscriber=(h0_2)value;
				// The flag is read under the subscriber's lock; g(0L) runs only when both checks
				// pass and that flag is false.
				if(messaging.g.b()&&subscriber.h.a()!=null){
					boolean scheduled;
					synchronized(subscriber){
						scheduled=subscriber.g;
					}
					if(!scheduled){
						subscriber.g(0L);
					}
				}
				return;
			}
		}
	}
	
	@Override
	public final void f(sd.b_2 provider){
		wc.b_2 proxy=(wc.b_2)this.target;
		Objects.requireNonNull(proxy);
		// Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
		// this tag.
		boolean loggable=Log.isLoggable("FirebaseCrashlytics",3);
		String message="Crashlytics native component now available.";
		if(loggable){
			Log.d("FirebaseCrashlytics",message,null);
		}
		proxy.b.set((wc.a_2)(provider.get()));
	}
}
