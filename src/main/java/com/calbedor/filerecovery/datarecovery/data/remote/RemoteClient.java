/*
 * Builds the client for the country lookup. Requests go to a fixed base address through an OkHttp
 * client that logs full request and response bodies. Replies are parsed by Gson with the two
 * custom deserializers, and calls come back as RxJava 2 observables.
 */
package com.calbedor.filerecovery.datarecovery.data.remote;

import com.calbedor.filerecovery.datarecovery.data.entity.Country;
import com.calbedor.filerecovery.datarecovery.data.remote.service.CountryService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteClient {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static RemoteClient getInstance() {
        return new RemoteClient();
    }

    /**
     * Each call builds a fresh Retrofit and OkHttp client, so services from separate calls share
     * no connection pool.
     */
    public CountryService getCountryService() {
        return createCountryRetrofit().create(CountryService.class);
    }

    private Retrofit createCountryRetrofit() {
        return new Retrofit.Builder().baseUrl("http://ip-api.com/").addConverterFactory(GsonConverterFactory.create(gsonCountryDeserializer())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(provideOkHttpClient()).build();
    }

    private OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)).build();
    }

    /**
     * A single Country is parsed through RemoteDeserializer and a Country list through
     * RemoteListDeserializer. Lenient mode lets the parser accept JSON that does not strictly
     * follow the standard.
     */
    private Gson gsonCountryDeserializer() {
        return new GsonBuilder().registerTypeAdapter(new TypeToken<Country>() {
        }.getType(), new RemoteDeserializer<>())
                .registerTypeAdapter(new TypeToken<List<Country>>() {
                }.getType(), new RemoteListDeserializer<>()).setLenient().create();
    }
}
