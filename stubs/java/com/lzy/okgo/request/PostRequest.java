// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): PostRequest, a POST whose body
// is JSON (upJson), files as multipart/form-data (params, addFileParams), or empty.
package com.lzy.okgo.request;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    // Raw return types, as the callers chain these on raw and typed requests alike.
    @Override
    public PostRequest tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public PostRequest headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    public PostRequest converter(Converter<T> converter) {
        return super.converter(converter);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public PostRequest params(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return this;
    }

    public PostRequest addFileParams(String key, List<File> files) {
        for (File file : files) {
            params(key, file);
        }
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        RequestBody body;
        // If both files and JSON are set, this stub sends the files as multipart and drops the
        // JSON. OkGo sends the upJson text whenever it is set, and builds the multipart body only
        // when there is none.
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(mediaType, file));
            }
            body = multipart.build();
        } else if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            body = RequestBody.create(null, new byte[0]);
        }
        return new okhttp3.Request.Builder().post(body);
    }
}
