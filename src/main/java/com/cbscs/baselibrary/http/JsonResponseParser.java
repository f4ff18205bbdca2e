/*
 * xUtils response parser that turns the reply text into the requested result type with one shared
 * Gson instance; checkResponse has an empty body.
 */
package com.cbscs.baselibrary.http;

import com.google.gson.Gson;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

public class JsonResponseParser implements ResponseParser {
    private static final Gson GSON = new Gson();

    @Override
    public void checkResponse(UriRequest request) {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) {
        // Keys missing from the JSON leave fields at their defaults, so a body without Status
        // gives Status 0 and isSuccess false; a null or empty body makes Gson return null.
        return GSON.fromJson(result, resultType);
    }
}
