/*
 * Carries the one required navigation argument of the auth-code screen, the AuthCodeDto, and
 * rebuilds it from a Bundle. fromBundle checks that the key exists, that the DTO class can travel
 * in a Bundle and that the stored value is not null, and it throws on each failure. equals,
 * hashCode and toString all defer to the wrapped DTO.
 */
package app.authcode;

import android.os.Bundle;
import android.os.Parcelable;

import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeDto;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCodeFragmentArgs implements androidx.navigation.NavArgs {

    public final AuthCodeDto authCodeDto;

    public AuthCodeFragmentArgs(AuthCodeDto authCodeDto) {
        this.authCodeDto = authCodeDto;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCodeFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(authCodeDto, ((AuthCodeFragmentArgs) obj).authCodeDto);
    }

    public int hashCode() {
        return authCodeDto.hashCode();
    }

    public String toString() {
        return "AuthCodeFragmentArgs(authCodeDto=" + authCodeDto + ')';
    }

    public static final AuthCodeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before get, so that a Parcelable DTO stored in the Bundle
        // can be unmarshalled.
        bundle.setClassLoader(AuthCodeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("authCodeDto")) {
            throw new IllegalArgumentException("Required argument \"authCodeDto\" is missing and does not have an android:defaultValue");
        }
        // This tests the DTO class, not the stored value, so for a given build it gives the same
        // result on every call.
        if (!Parcelable.class.isAssignableFrom(AuthCodeDto.class) && !Serializable.class.isAssignableFrom(AuthCodeDto.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(AuthCodeDto.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        AuthCodeDto authCodeDto = (AuthCodeDto) bundle.get("authCodeDto");
        if (authCodeDto != null) {
            return new AuthCodeFragmentArgs(authCodeDto);
        }
        throw new IllegalArgumentException("Argument \"authCodeDto\" is marked as non-null but was passed a null value.");
    }
}
