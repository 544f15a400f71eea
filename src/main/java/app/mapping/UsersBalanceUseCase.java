/*
 * Holds a balance repository in a public final field for callers; it has no methods.
 */
package app.mapping;

import app.gateway.BalanceRepository;

public final class UsersBalanceUseCase {
    public final BalanceRepository usersBalanceGateway;

    public UsersBalanceUseCase(BalanceRepository usersBalanceGateway) {
        this.usersBalanceGateway = usersBalanceGateway;
    }
}
