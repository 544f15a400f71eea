/*
 * Navigation directions to the event web activity, passing a URL as the string argument url. The
 * no-argument constructor fills in a fixed default address. equals and hashCode depend only on the
 * URL.
 */
package app.events2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class OpenEventWebAction implements NavDirections {

    public final String url;
    public final int actionId;

    public OpenEventWebAction() {
        // Delegates so that both constructors set the same destination id.
        this("https://rental.example/");
    }

    public OpenEventWebAction(String str) {
        this.url = str;
        this.actionId = R.id.openEventWebActivity;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null url is stored as null under this key, because getArguments does not reject it.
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
        if (Intrinsics.areEqual(this.url, openEventWebAction.url)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses only url, matching equals, so two actions for the same address behave the same as
        // map keys.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OpenEventWebActivity(url=").append(this.url).append(')').toString();
    }
}
