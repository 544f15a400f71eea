/*
 * Holds a profile repository in a public final field and defines no methods.
 */
package app.mapping;

import app.gateway.ProfileRepository;

public final class UserRepository {
    public final ProfileRepository usersGateway;

    public UserRepository(ProfileRepository usersGateway) {
        this.usersGateway = usersGateway;
    }
}
