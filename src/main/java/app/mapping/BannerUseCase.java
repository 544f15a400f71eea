/*
 * Holds a login repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.LoginRepository;

public final class BannerUseCase {
    public final LoginRepository bannersGateway;

    public BannerUseCase(LoginRepository bannersGateway) {
        this.bannersGateway = bannersGateway;
    }
}
