/*
 * Base of the SDK's server clients; the first instance creates one Volley queue that every
 * subclass shares. A subclass names its service, builds a URL with getUrl and fills a
 * NetRequest.Builder. The builder's request() sends one JSON request through the shared queue,
 * with the user's token as a header and the builder's listeners as callbacks.
 */
package com.obraren.sceneadsdk.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obraren.sceneadsdk.adapter.AdSdkHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 网络请求基类：地址为服务器地址 + "/" + 服务名 + 路径，请求带上用户的 token
 */
public abstract class BaseNetController {

    private static RequestQueue requestQueue;

    protected Context context;

    protected BaseNetController(Context context) {
        // Only the application context is kept, so a controller held in a static singleton does
        // not keep an activity alive.
        this.context = context.getApplicationContext();
        // The class lock makes the queue be created once, even when two controllers are
        // constructed at the same time.
        synchronized (BaseNetController.class) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this.context);
            }
        }
    }

    /**
     * 服务名
     */
    protected abstract String getServiceName();

    /**
     * 服务器地址：与应用相同的设置 vipgift.server
     */
    public static String getServerUrl() {
        // Read from a JVM system property on each call, falling back to a local default.
        return System.getProperty("vipgift.server", "http://127.0.0.1:18080");
    }

    protected String getUrl(String path) {
        // path must start with "/": getUrl("/api/user/info") under service "scenead_core_service"
        // gives the server URL followed by "/scenead_core_service/api/user/info".
        return getServerUrl() + "/" + getServiceName() + path;
    }

    protected NetRequest.Builder requestBuilder() {
        return new NetRequest.Builder(requestQueue);
    }

    /**
     * 一次请求
     */
    public static class NetRequest {
        private final Builder builder;

        NetRequest(Builder builder) {
            this.builder = builder;
        }

        /**
         * Each call builds and queues a new request, so calling it twice sends two requests.
         */
        public void request() {
            JsonObjectRequest request = new JsonObjectRequest(builder.method, builder.url, builder.json,
                    builder.success, builder.fail) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    String token = AdSdkHelper.getUserToken();
                    if (token != null) {
                        headers.put("token", token);
                    }
                    return headers;
                }
            };
            builder.queue.add(request);
        }

        public static class Builder {
            private final RequestQueue queue;
            private String url;
            private JSONObject json;
            private Response.Listener<JSONObject> success;
            private Response.ErrorListener fail;
            /**
             * Unset, it stays 0, which Volley treats as GET.
             */
            private int method;

            Builder(RequestQueue queue) {
                this.queue = queue;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            public Builder json(JSONObject json) {
                this.json = json;
                return this;
            }

            public Builder success(Response.Listener<JSONObject> success) {
                this.success = success;
                return this;
            }

            public Builder fail(Response.ErrorListener fail) {
                this.fail = fail;
                return this;
            }

            public Builder method(int method) {
                this.method = method;
                return this;
            }

            public NetRequest build() {
                return new NetRequest(this);
            }
        }
    }
}
