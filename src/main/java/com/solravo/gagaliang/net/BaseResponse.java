/*
 * Reads a whole JSON response body into the type argument of BaseResponse. The class-level
 * JsonAdapter makes Gson ask the factory for an adapter whenever it meets a BaseResponse type.
 */
package com.solravo.gagaliang.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Response wrapper: the whole body (the {resultCode, errMsg, bussData} envelope) is read as T.
 */
@JsonAdapter(BaseResponse.BodyAdapterFactory.class)
public class BaseResponse<T> {

    private T data;

    public T getData() {
        return data;
    }

    static class BodyAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
            Type t = type.getType();
            // For BaseResponse<ShoppingDataBean>, dataType is ShoppingDataBean. A raw BaseResponse
            // has no type argument, so it falls back to Object.
            Type dataType = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
            final TypeAdapter<Object> body = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(dataType));
            return (TypeAdapter<R>) new TypeAdapter<BaseResponse<Object>>() {
                @Override
                public void write(JsonWriter out, BaseResponse<Object> value) throws IOException {
                    // Only the payload is written, without any extra wrapper.
                    body.write(out, value == null ? null : value.data);
                }

                @Override
                public BaseResponse<Object> read(JsonReader in) throws IOException {
                    BaseResponse<Object> response = new BaseResponse<>();
                    // The body adapter reads the entire object, so resultCode, errMsg and bussData
                    // all land inside data.
                    response.data = body.read(in);
                    return response;
                }
            };
        }
    }
}
