package com.branezo.liveapp.http;

/**
 * Turns a response body into the type a RequestCallback receives.
 */
public interface ResultParse<T> {

    T parse(String json);
}
