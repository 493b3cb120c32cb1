package network;

import android.content.Context;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.api.EnhancePhotoRequest;
import com.calbedor.filerecovery.datarecovery.api.UploadImageResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit/OkHttp client of the photo-enhance API. The base URL is the setting
 * {@code enhance_api_base_url} (res/values/strings_engines.xml), read on the first {@link #init}.
 */
public final class ApiClient {

    /** The enhance API: upload an image, then ask for an enhanced copy of it. */
    public interface Service {
        @Multipart
        @POST("upload")
        Call<UploadImageResponse> uploadImage(@Part MultipartBody.Part image);

        /** The body is the URL of the result, possibly as a quoted JSON string. */
        @POST("enhance")
        Call<ResponseBody> enhance(@Body EnhancePhotoRequest request);
    }

    private static String baseUrl;
    private static OkHttpClient httpClient;
    private static Service service;

    private ApiClient() {
    }

    /** Reads the base URL setting unless one is already in use. */
    public static synchronized void init(Context context) {
        if (baseUrl == null) setBaseUrl(context.getString(R.string.enhance_api_base_url));
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        service = null;
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public static synchronized Service getService() {
        if (baseUrl == null) throw new IllegalStateException("ApiClient.init was not called");
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /** Address under which the API serves an uploaded image. */
    public static synchronized String getImageUrl(String filename) {
        return baseUrl + "images/" + filename;
    }
}
