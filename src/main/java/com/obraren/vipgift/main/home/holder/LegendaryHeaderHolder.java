/*
 * Header row of the topic page: a search hint TextView that opens the search screen with its
 * current text, and a LinearLayout refilled with one tappable TextView per hot key. Callers set
 * the hint through setSearchKeyword and the keys through setSearchKeys; reset empties both before
 * the holder is reused.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.data.KeyBean;
import java.util.List;

/**
 * 专题页头: the search box with the search hint and the hot search keys; a tap searches.
 */
public class LegendaryHeaderHolder extends RecyclerView.ViewHolder {

    final TextView mSearchHint;
    final LinearLayout mKeys;

    public LegendaryHeaderHolder(View itemView) {
        super(itemView);
        mSearchHint = itemView.findViewById(R.id.tv_search_hint);
        mKeys = itemView.findViewById(R.id.layout_search_keys);
        mSearchHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is read at click time, so the search page gets whatever
                // setSearchKeyword or reset last put there, under the extra "hint".
                ARouter.getInstance().build("/search/SearchActivity").withString("hint", mSearchHint.getText().toString()).navigation();
            }
        });
    }

    public void reset() {
        mSearchHint.setText("");
        mKeys.removeAllViews();
    }

    public void setSearchKeyword(String keyword) {
        mSearchHint.setText(keyword);
    }

    public void setSearchKeys(List<KeyBean> keys) {
        // Clearing first makes each call replace the keys instead of adding to them, so calling it
        // twice with the same list still shows each key once.
        mKeys.removeAllViews();
        for (final KeyBean key : keys) {
            TextView view = new TextView(itemView.getContext());
            view.setText(key.getKeyword());
            // The 6dp left and right padding is the only spacing between keys, since the TextViews
            // are added with no margins.
            view.setPadding(DensityUtils.dp2px(6), 0, DensityUtils.dp2px(6), 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own KeyBean, so a tap sends that key's keyword,
                    // under "keyWord", a different extra from the hint's.
                    ARouter.getInstance().build("/search/SearchActivity").withString("keyWord", key.getKeyword()).navigation();
                }
            });
            mKeys.addView(view);
        }
    }
}
