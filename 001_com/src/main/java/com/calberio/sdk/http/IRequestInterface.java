/*
 * Declares two Retrofit calls whose relative path is the cmd string. The map is sent as query
 * parameters for GET, or as a URL-encoded form body for POST.
 */
package com.calberio.sdk.http;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IRequestInterface {
    @GET("{cmd}")
    Call<ResponseBody> getRequest(@Path("cmd") String cmd, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("{cmd}")
    Call<ResponseBody> postRequest(@Path("cmd") String cmd, @FieldMap Map<String, String> map);
}
