package com.obraren.vipgift.main.classify;

import android.content.Intent;

import com.obraren.vipgift.business.fragment.BaseFragment;

/**
 * 分类/专题页的基类: a tab page that sets itself up once its view exists (tryInit runs
 * initAfterCreate once) and is told when its tab is selected: when it becomes visible to the
 * user after that, or at once when it already is.
 */
public abstract class ClassifyBaseFragment extends BaseFragment {

    private boolean initialized;

    protected void tryInit() {
        if (!initialized) {
            initialized = true;
            initAfterCreate();
            if (getUserVisibleHint()) {
                onTabSelected();
            }
        }
    }

    public void initAfterCreate() {
    }

    public void onTabSelected() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && initialized) {
            onTabSelected();
        }
    }

    /**
     * A new intent for the page, as its host activity got it.
     */
    public void handleNewIntent(Intent intent) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNewIntent(intent);
    }
}
