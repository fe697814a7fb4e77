/*
 * Builds a vertical RecyclerView in code, with a feed adapter set to the tab value from the
 * arguments, and requests that tab's home page at once. The JSON response is parsed into
 * HomeDataBean and handed to the adapter. A failed request leaves the list empty. Every view
 * creation sends a new request.
 */
package com.obraren.vipgift.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.business.fragment.BaseFragment;
import com.obraren.vipgift.main.home.adapter.HomeFeedAdapter;
import com.obraren.vipgift.main.home.bean.HomeDataBean;
import com.obraren.vipgift.main.legendary.CouponListRequest;

import org.json.JSONObject;

/**
 * The home tab: the home feed of the tab's modules from the server.
 */
public class HomeFragment extends BaseFragment {
    RecyclerView recyclerView;
    HomeFeedAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to tab 0.
        int tabValue = getArguments() == null ? 0 : getArguments().getInt("key_tab_value");
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeFeedAdapter();
        adapter.setTabType(tabValue);
        recyclerView.setAdapter(adapter);
        try {
            new CouponListRequest(getContext()).requestHomePage(tabValue, false, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // destroyed comes from BaseFragment. Checking it keeps a late response from
                    // updating a fragment that is already gone.
                    if (!destroyed) {
                        adapter.setHomeData(JSON.parseObject(response.toString(), HomeDataBean.class));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            // A failure while issuing the request is only logged, and the empty list is still
            // returned.
            e.printStackTrace();
        }
        return recyclerView;
    }
}
