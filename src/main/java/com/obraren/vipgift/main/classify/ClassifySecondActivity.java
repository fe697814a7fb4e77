/*
 * Activity for one leaf category. It reads the ids and title from its intent, wires a ViewPager to
 * a tab strip and a page-change listener, and requests sort 1, page 1 of the leaf's products. The
 * parsed "infos" and "tabs" arrays go to a ClassifySecondDataTask run on the UI thread, which has
 * access to pagerAdapter and the error view. A failed response runs a ClassifySecondLoadingTask
 * instead. The loader it creates is destroyed in onDestroy.
 */
package com.obraren.vipgift.main.classify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.view.PagerSlidingTabStrip;
import com.obraren.vipgift.business.activity.BaseLoadingActivity;
import com.obraren.vipgift.business.view.CommonErrorView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.classify.bean.ClassifyTabBean;
import com.obraren.vipgift.main.classify.load.ClassifyLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A leaf category: one page of its products per sort tab.
 */
@Route(path = "/main/classify/ClassifySecondActivity")
public class ClassifySecondActivity extends BaseLoadingActivity {
    /**
     * Starts true and is only changed outside this class; nothing in this class reads it.
     */
    boolean firstLoad = true;
    int categoryId;
    int categoryLeafId;
    String pageTitle;
    CommonErrorView errorView;
    SecondPagerAdapter pagerAdapter;
    private ClassifyLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_second);
        // Both ids default to -1 when the extra is missing, and -1 is then sent as the leaf id in
        // the request below.
        categoryId = getIntent().getIntExtra("categoryId", -1);
        categoryLeafId = getIntent().getIntExtra("categoryLeafId", -1);
        pageTitle = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(pageTitle);
        errorView = (CommonErrorView) findViewById(R.id.error_view);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter starts with an empty list, so the pager shows no pages until setFragments is
        // called with the loaded tabs.
        pagerAdapter = new SecondPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        ((PagerSlidingTabStrip) findViewById(R.id.tabStrip)).setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ClassifySecondPageChangeListener(this));
        // The loader is kept in a field only so onDestroy can release it.
        loader = new ClassifyLoader(this, null, null);
        try {
            // The arguments are the leaf id, sort 1 and page 1, in the same order
            // ClassifySecondPageFragment uses for (leaf, sortId, page).
            loader.requestClassifyInfos(categoryLeafId, 1, 1, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The Volley org.json response is converted to a string and parsed again with
                    // fastjson, so toJavaList can map the arrays to beans.
                    com.alibaba.fastjson.JSONObject data = JSON.parseObject(response.toString());
                    // Both arrays are read here, and building the task throws if either "infos" or
                    // "tabs" is missing.
                    ThreadHelper.runOnUiThread(new ClassifySecondDataTask(ClassifySecondActivity.this,
                            data.getJSONArray("infos").toJavaList(ClassifyInfosBean.class),
                            data.getJSONArray("tabs").toJavaList(ClassifyTabBean.class)));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request runs ClassifySecondLoadingTask on the UI thread; this
                    // method does not show the error view itself.
                    ThreadHelper.runOnUiThread(new ClassifySecondLoadingTask(ClassifySecondActivity.this));
                }
            });
        } catch (JSONException e) {
            // Only a JSONException thrown while building the request reaches here, and then the
            // error view is shown at once.
            errorView.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is destroyed after the base class has finished its own teardown.
        loader.destroy();
    }

    /** The sort pages, named by their "title" argument. */
    static class SecondPagerAdapter extends FragmentPagerAdapter {
        private List<ClassifySecondPageFragment> fragments = new ArrayList<>();

        SecondPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * The new list replaces the old one, and notifyDataSetChanged makes the pager and tab
         * strip rebuild their pages.
         */
        void setFragments(List<ClassifySecondPageFragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every fragment must have arguments with a "title" entry, because the tab strip uses
            // this for its labels.
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
