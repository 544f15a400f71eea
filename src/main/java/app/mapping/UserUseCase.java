/*
 * Holds a profile repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ProfileRepository;

public final class UserUseCase {
    public final ProfileRepository usersGateway;

    public UserUseCase(ProfileRepository usersGateway) {
        this.usersGateway = usersGateway;
    }
}
