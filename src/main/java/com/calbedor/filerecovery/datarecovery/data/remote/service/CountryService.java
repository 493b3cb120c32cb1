package com.calbedor.filerecovery.datarecovery.data.remote.service;

import com.calbedor.filerecovery.datarecovery.data.entity.Country;

import kb.p_2;

import retrofit2.http.GET;

public interface CountryService {
    /**
     * Relative path, joined to the base URL set in RemoteClient.
     */
    @GET("json")
    p_2<Country> getCountryObservable();
}
