/*
 * Passes country lookups straight through to a CountryService supplied at construction.
 */
package com.calbedor.filerecovery.datarecovery.data.repository;

import com.calbedor.filerecovery.datarecovery.data.entity.Country;
import com.calbedor.filerecovery.datarecovery.data.remote.service.CountryService;

import io.reactivex.Observable;

public class CountryRepository {
    private CountryService service;

    /**
     * Leaves service null, so getCountryObservable on an instance built this way throws
     * NullPointerException.
     */
    public CountryRepository() {
    }

    public CountryRepository(CountryService countryService) {
        this.service = countryService;
    }

    /**
     * Creates a new repository on every call.
     */
    public static CountryRepository getInstance(CountryService countryService) {
        return new CountryRepository(countryService);
    }

    public Observable<Country> getCountryObservable() {
        return this.service.getCountryObservable();
    }
}
