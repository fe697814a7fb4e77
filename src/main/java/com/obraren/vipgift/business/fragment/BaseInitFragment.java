package com.obraren.vipgift.business.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Tab 页面基类: 第一次创建视图时取内容视图, 绑定 ButterKnife, 再依次 initViews 和 initData。
 */
public abstract class BaseInitFragment extends BaseFragment {
    protected View rootView;
    protected boolean isDestroyed;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createContentView();
            ButterKnife.bind(this, rootView);
            initViews();
            initData();
        }
        return rootView;
    }

    protected abstract View createContentView();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }
}
