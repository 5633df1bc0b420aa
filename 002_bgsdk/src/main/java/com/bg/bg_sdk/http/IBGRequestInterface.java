/*
 * Declares for Retrofit every server call the SDK makes. Each method returns a Call that has not
 * run yet and carries the raw body, so the caller chooses synchronous or queued execution and
 * parses the bytes itself. Most calls are form posts whose fields come from a map. init and
 * getAccount send only the header, getGameCoin sends only the form, and download is a plain GET
 * whose path is a single file name.
 */
package com.bg.bg_sdk.http;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 接口定义：公共参数放在 head 请求头，业务参数为表单字段
 */
public interface IBGRequestInterface {

    @POST("init")
    Call<ResponseBody> init(@Header("head") String head);

    @POST("getAccount")
    Call<ResponseBody> getAccount(@Header("head") String head);

    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> login(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("isBindPhone")
    Call<ResponseBody> getIsBindPhone(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCode")
    Call<ResponseBody> getCode(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cert")
    Call<ResponseBody> cert(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userInfo")
    Call<ResponseBody> getUserInfo(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("thirdLogin")
    Call<ResponseBody> thirdLogin(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("exitLogin")
    Call<ResponseBody> exitLogin(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bindPhone")
    Call<ResponseBody> bindPhone(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("changePwd")
    Call<ResponseBody> changePwd(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("findPwdLogin")
    Call<ResponseBody> findPwdLogin(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("uploadUserInfo")
    Call<ResponseBody> uploadUserInfo(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("kefuInfo")
    Call<ResponseBody> getKefuInfo(@Header("head") String head, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("prePay")
    Call<ResponseBody> prePay(@Header("head") String head, @FieldMap Map<String, String> map);

    /**
     * This is the one POST without the head header, so the server receives nothing but the map's
     * form fields.
     */
    @FormUrlEncoded
    @POST("gameCoin")
    Call<ResponseBody> getGameCoin(@FieldMap Map<String, String> map);

    // 客服二维码：基地址已截到最后一个 /，这里只是文件名
    @GET("{name}")
    Call<ResponseBody> download(@Path("name") String name);
}
