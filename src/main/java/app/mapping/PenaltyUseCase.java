/*
 * Holds a penalty repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.PenaltyRepository;

public final class PenaltyUseCase {
    public final PenaltyRepository penaltyGateway;

    public PenaltyUseCase(PenaltyRepository penaltyGateway) {
        this.penaltyGateway = penaltyGateway;
    }
}
