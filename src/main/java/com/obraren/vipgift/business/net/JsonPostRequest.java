package com.obraren.vipgift.business.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * POSTs a JSON body and answers with the JSON object the server returns.
 */
public class JsonPostRequest extends JsonObjectRequest {

    public JsonPostRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
    }
}
