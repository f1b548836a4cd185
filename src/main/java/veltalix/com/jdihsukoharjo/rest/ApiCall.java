/*
 * Builds a Retrofit client that parses JSON replies with Gson. It runs every callback on the main
 * thread by posting it through a Handler on the main Looper.
 */
package veltalix.com.jdihsukoharjo.rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiCall {
    public static final String BASE_URL = "http://portal.example/api/";

    // Alamat server dapat diganti lewat system property "jdih.url"
    public static Retrofit getClient() {
        // A new client is built on each call. A property changed between calls therefore affects
        // only the clients built afterwards, and the tests rely on that.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("jdih.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
