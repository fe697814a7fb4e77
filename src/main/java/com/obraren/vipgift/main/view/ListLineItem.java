/*
 * Holds an ItemConfig that applyConfig copies field by field onto the views of the inflated
 * menu-item layout. hideRedDot changes only the view, so a later applyConfig with redDot "1" shows
 * the dot again.
 */
package com.obraren.vipgift.main.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.vipgift.main.R;

/**
 * 列表条目: 图标, 标题, 红点, 副标题, 箭头; 先改 getConfig() 的配置, 再 applyConfig。
 */
public class ListLineItem extends LinearLayout {

    /**
     * 条目配置
     */
    public static class ItemConfig {
        /**
         * These fields are package-private so applyConfig reads them directly, and they start as
         * null, 0 or false.
         */
        String title;
        String subTitle;
        String subTitleColor;
        String iconUrl;
        int iconRes;
        boolean showArrow;
        String redDot;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubTitleColor(String subTitleColor) {
            this.subTitleColor = subTitleColor;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
        }

        /**
         * "1" 显示红点
         */
        public void setRedDot(String redDot) {
            this.redDot = redDot;
        }
    }

    private final ItemConfig config = new ItemConfig();

    public ListLineItem(Context context) {
        super(context);
        // Inflates into this layout, so the ids looked up in applyConfig are its children.
        LayoutInflater.from(context).inflate(R.layout.main_item_mine_menu, this);
    }

    public ItemConfig getConfig() {
        return config;
    }

    /**
     * Accepts any ItemConfig, not only the one from getConfig, and looks up the views again on
     * each call.
     */
    public void applyConfig(ItemConfig item) {
        ((TextView) findViewById(R.id.tv_title)).setText(item.title);
        TextView subTitle = findViewById(R.id.tv_sub_title);
        subTitle.setText(item.subTitle);
        // A null or empty color keeps the current color. A non-empty string that Color.parseColor
        // rejects throws IllegalArgumentException.
        if (!TextUtils.isEmpty(item.subTitleColor)) {
            subTitle.setTextColor(Color.parseColor(item.subTitleColor));
        }
        ImageView icon = findViewById(R.id.iv_icon);
        // A nonzero resource wins over the URL; otherwise Glide loads iconUrl.
        if (item.iconRes != 0) {
            icon.setImageResource(item.iconRes);
        } else {
            Glide.with(getContext()).load(item.iconUrl).into(icon);
        }
        findViewById(R.id.iv_arrow).setVisibility(item.showArrow ? VISIBLE : GONE);
        findViewById(R.id.red_dot).setVisibility("1".equals(item.redDot) ? VISIBLE : GONE);
    }

    public void hideRedDot() {
        findViewById(R.id.red_dot).setVisibility(GONE);
    }
}
