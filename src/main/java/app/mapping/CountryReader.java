/*
 * Holds a country code repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.CountryCodeRepository;

public final class CountryReader {
    public final CountryCodeRepository countriesGateway;

    public CountryReader(CountryCodeRepository countriesGateway) {
        this.countriesGateway = countriesGateway;
    }
}
