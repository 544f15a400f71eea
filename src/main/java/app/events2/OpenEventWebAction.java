package app.events2;

import android.os.Bundle;

import d1.t_2;

import nh.j_2;

import ua.com.bikenow.R;

/**
 * Equality and hash depend only on url, since actionId is always R.id.openEventWebActivity.
 */
public final class OpenEventWebAction implements t_2 {

    public final String url;
    public final int actionId;

    public OpenEventWebAction() {
        // The no-argument form opens a fixed default address.
        this("https://rental.example/");
    }

    public OpenEventWebAction(String str) {
        this.url = str;
        this.actionId = R.id.openEventWebActivity;
    }

    @Override
    public final int d() {
        return this.actionId;
    }

    @Override
    public final Bundle c() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenEventWebAction)) {
            return false;
        }
        OpenEventWebAction openEventWebAction = (OpenEventWebAction) obj;
        if (j_2.a(this.url, openEventWebAction.url)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Dereferences url, so url must be non-null before the action is hashed.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return d.d_2.b(androidx.activity.result.a_2.b("OpenEventWebActivity(url="), this.url, ')');
    }
}
