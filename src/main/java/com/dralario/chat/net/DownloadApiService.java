package com.dralario.chat.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * ClassName: DownloadApiService
 * Description: 下载的请求
 */
public interface DownloadApiService {
    //使用@Streaming，响应体不会整体读入内存
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Header("Range") String range, @Url String url);
}
