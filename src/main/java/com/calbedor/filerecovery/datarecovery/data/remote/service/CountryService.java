/*
 * Declares one GET request on the relative path json, whose parsed reply is emitted as an
 * observable Country.
 */
package com.calbedor.filerecovery.datarecovery.data.remote.service;

import com.calbedor.filerecovery.datarecovery.data.entity.Country;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CountryService {
    @GET("json")
    Observable<Country> getCountryObservable();
}
