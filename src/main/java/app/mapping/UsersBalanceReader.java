/*
 * Holds a balance repository in a public final field for callers; it has no methods.
 */
package app.mapping;

import app.gateway.BalanceRepository;

public final class UsersBalanceReader {
    public final BalanceRepository usersBalanceGateway;

    public UsersBalanceReader(BalanceRepository usersBalanceGateway) {
        this.usersBalanceGateway = usersBalanceGateway;
    }
}
