/*
 * getCountries suspends and then yields a Flow of country-code lists to collect. updateCountries
 * suspends and returns only Unit.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CountryCodeRepository {

    public abstract java.lang.Object getCountries(Continuation<? super Flow<? extends java.util.List<by.solrivo.domain.models.CountryCode>>> continuation) ;

    public abstract java.lang.Object updateCountries(Continuation<? super kotlin.Unit> continuation) ;
}
