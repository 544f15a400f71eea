/*
 * Holds a profile repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ProfileRepository;

public final class UserLister {
    public final ProfileRepository usersGateway;

    public UserLister(ProfileRepository usersGateway) {
        this.usersGateway = usersGateway;
    }
}
