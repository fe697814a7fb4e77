/*
 * Fragment showing one sort tab of a leaf category in a two-column staggered grid. Page 1 comes
 * from the "infoList" argument if present and is otherwise requested. Later pages are requested
 * when scrolling stops near the end of the list. nextPage and the adapter's loading flag together
 * stop duplicate or extra requests. Each response is tagged with the fragment's ids and title,
 * numbered, and then either replaces the adapter's list (page 1) or is appended to it.
 */
package com.obraren.vipgift.main.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.adapter.ClassifyPageAdapter;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.load.ClassifyConstants;
import com.obraren.vipgift.main.classify.load.ClassifyLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a leaf category in one sort, page by page; the first sort's first page comes
 * in the arguments.
 */
public class ClassifySecondPageFragment extends ClassifyBaseFragment {
    private int sortId;
    private int categoryId;
    private int categoryLeafId;
    private String pageTitle;
    /**
     * This is the next page number to request, and -1 means the last page has arrived and no more
     * will be requested.
     */
    private int nextPage = 1;
    private ClassifyPageAdapter adapter;
    private ClassifyLoader loader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        sortId = arguments.getInt("sortId");
        categoryId = arguments.getInt("categoryId");
        // The key here is "categoryLeaf", not "categoryLeafId".
        categoryLeafId = arguments.getInt("categoryLeaf");
        pageTitle = arguments.getString("pageTitle");
        loader = new ClassifyLoader(getContext(), null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.classify_second_page, container, false);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClassifyPageAdapter(categoryLeafId, categoryId);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the last visible position in the first span is used; passing null lets the
                // layout manager allocate the array.
                int last = layoutManager.findLastVisibleItemPositions(null)[0];
                // The request fires only when scrolling is idle, at most 10 items remain, no
                // request is in flight and paging has not ended; for example, with 40 items and
                // last at 30, 10 remain and the next page loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.getItemCount() - last <= 10
                        && !adapter.isLoading() && nextPage > 0) {
                    loadPage(nextPage);
                }
            }
        });
        // Items passed in through arguments are shown as they are, without the id and title
        // tagging that loadPage does.
        ArrayList<ClassifyInfosBean> infoList = getArguments().getParcelableArrayList("infoList");
        if (infoList != null) {
            showPage(1, infoList);
        } else {
            loadPage(1);
        }
        return recyclerView;
    }

    private void loadPage(final int page) {
        // The loading flag is set before the request, so the scroll listener skips it until a
        // response, an error or a JSONException clears it.
        adapter.setLoading(true);
        try {
            loader.requestClassifyInfos(categoryLeafId, sortId, page, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    adapter.setLoading(false);
                    List<ClassifyInfosBean> infos = JSON.parseObject(response.toString()).getJSONArray("infos").toJavaList(ClassifyInfosBean.class);
                    // tabId is set to the leaf id as well, so tabId and categoryLeafId hold the
                    // same value on every item.
                    for (ClassifyInfosBean info : infos) {
                        info.setTabId(categoryLeafId);
                        info.setCategoryId(categoryId);
                        info.setCategoryLeafId(categoryLeafId);
                        info.setPageTitle(pageTitle);
                    }
                    showPage(page, infos);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // An error only clears the flag, and nextPage keeps its value, so the next
                    // idle scroll near the end retries the same page.
                    adapter.setLoading(false);
                }
            });
        } catch (JSONException e) {
            adapter.setLoading(false);
        }
    }

    private void showPage(int page, List<ClassifyInfosBean> infos) {
        // Positions are 1-based and keep counting across pages; with 20 items already shown, a
        // page of 20 is numbered 21 to 40, while page 1 restarts at 1.
        int start = page == 1 ? 0 : adapter.getInfoCount();
        for (int i = 0; i < infos.size(); i++) {
            infos.get(i).setPosition(start + i + 1);
        }
        if (page == 1) {
            adapter.setInfos(infos);
        } else {
            adapter.addInfos(infos);
        }
        // Any page with fewer than ClassifyConstants.PAGE_SIZE items ends paging, including an
        // empty one, and a full page moves nextPage to page + 1.
        nextPage = infos.size() < ClassifyConstants.PAGE_SIZE ? -1 : page + 1;
        // The footer state is 3 once paging has ended and 1 while more pages may follow.
        adapter.setFooterState(nextPage == -1 ? 3 : 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is released with the fragment, and requests made by this fragment's loader
        // get no further use.
        loader.destroy();
    }
}
