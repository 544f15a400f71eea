/*
 * Holds a profile repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ProfileRepository;

public final class UserProvider {
    public final ProfileRepository userGateway;

    public UserProvider(ProfileRepository userGateway) {
        this.userGateway = userGateway;
    }
}
