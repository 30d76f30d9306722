/*
 * Posts a request body to a caller-supplied URL and returns the raw response body, to be run with
 * a synchronous Call.
 */
package com.norlaro.henansocialsecurity.presenter.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FileDownloadAPI {

    @POST
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl, @Body RequestBody requestBody);
}
