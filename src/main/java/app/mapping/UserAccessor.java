/*
 * Holds a profile repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ProfileRepository;

public final class UserAccessor {
    public final ProfileRepository usersGateway;

    public UserAccessor(ProfileRepository usersGateway) {
        this.usersGateway = usersGateway;
    }
}
