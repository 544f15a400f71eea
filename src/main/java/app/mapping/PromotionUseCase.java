/*
 * Holds a promotion repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.PromotionRepository;

public final class PromotionUseCase {
    public final PromotionRepository promotionsGateway;

    public PromotionUseCase(PromotionRepository promotionsGateway) {
        this.promotionsGateway = promotionsGateway;
    }
}
