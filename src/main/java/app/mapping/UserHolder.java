/*
 * Holds a profile repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ProfileRepository;

public final class UserHolder {
    public final ProfileRepository usersGateway;

    public UserHolder(ProfileRepository usersGateway) {
        this.usersGateway = usersGateway;
    }
}
