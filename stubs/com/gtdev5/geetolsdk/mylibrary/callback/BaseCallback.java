package com.gtdev5.geetolsdk.mylibrary.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's SDK callback of an HTTP request. mType is the T of the subclass
 * (String.class asks for the raw body); the request code parses the reply into it.
 */
public abstract class BaseCallback<T> {
    public Type mType;

    public BaseCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onRequestBefore();

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);

    public abstract void onFailure(Request request, Exception e);
}
