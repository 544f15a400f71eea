/*
 * Holds a FAQ repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.FaqRepository;

public final class FaqUseCase {
    public final FaqRepository faqsGateway;

    public FaqUseCase(FaqRepository faqsGateway) {
        this.faqsGateway = faqsGateway;
    }
}
