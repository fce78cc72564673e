/*
 * Retrofit declaration of a GET to api/config/domain/list with headers and query parameters from
 * the caller, returning a Flowable of the wrapped DynamicsHost result.
 */
package com.dralario.chat.net;

import com.dralario.chat.base.model.BaseResponseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * ClassName: DynamicsHostService
 * Description: 动态的
 */
public interface DynamicsHostService {

    @GET("api/config/domain/list")
    Flowable<BaseResponseBean<DynamicsHost>> requestDynamicsHost(@HeaderMap Map<String, Object> header, @QueryMap Map<String, Object> params);

}
