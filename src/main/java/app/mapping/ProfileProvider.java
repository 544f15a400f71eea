/*
 * Exposes the profile held by the profile repository as LiveData. Both getProfile and invoke
 * return the repository's observeProfile result, with no transformation or caching here.
 */
package app.mapping;

import androidx.lifecycle.LiveData;

import app.gateway.ProfileRepository;

import by.solrivo.domain.models.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileProvider {
    public final ProfileRepository usersGateway;

    public ProfileProvider(ProfileRepository usersGateway) {
        Intrinsics.checkNotNullParameter(usersGateway, "usersGateway");
        this.usersGateway = usersGateway;
    }

    /**
     * observeProfile is called on each access, so whether callers share one LiveData depends on
     * the repository.
     */
    public final LiveData<Profile> getProfile() {
        return this.usersGateway.observeProfile();
    }

    /** The same LiveData, for callers that invoke the use case (getProfileUseCase()). */
    public final LiveData<Profile> invoke() {
        return getProfile();
    }
}
