/*
 * Groups a feature repository, a UserReader and a PermissionChecker into public final fields set
 * once in the constructor. The class defines no methods of its own.
 */
package app.mapping;

import app.gateway.FeatureRepository;

public final class WizardStartupChecker {
    public final FeatureRepository wizardsGateway;
    public final UserReader isFirstRegistrationUseCase;
    public final PermissionChecker selfPermissionChecker;

    public WizardStartupChecker(FeatureRepository wizardsGateway, UserReader getIsFirstRegistration, PermissionChecker checkSelfPermission) {
        this.wizardsGateway = wizardsGateway;
        this.isFirstRegistrationUseCase = getIsFirstRegistration;
        this.selfPermissionChecker = checkSelfPermission;
    }
}
