/*
 * Holds a country code repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.CountryCodeRepository;

public final class CountryUseCase {
    public final CountryCodeRepository countriesGateway;

    public CountryUseCase(CountryCodeRepository countriesGateway) {
        this.countriesGateway = countriesGateway;
    }
}
