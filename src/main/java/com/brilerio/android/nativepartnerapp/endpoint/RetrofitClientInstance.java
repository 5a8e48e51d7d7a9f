/*
 * Builds Retrofit clients that share one lenient Gson converter. One overload always rebuilds for
 * a given URL, the other builds lazily for BASE_URL, and both store the result in the same static
 * field.
 */
package com.brilerio.android.nativepartnerapp.endpoint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    public static final String BASE_URL = "https://4.partnerapp.example";
    private static Retrofit retrofit;

    public static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    public static Retrofit getRetrofitInstance(String url) {

        // Each call replaces the shared field, so a later no-argument call returns the instance
        // for this URL, not one for BASE_URL.
        retrofit = null;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
        return retrofit;
    }


    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
        }
        return retrofit;
    }
}
