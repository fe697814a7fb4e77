/*
 * Lays the list out as one header row, then one row per menu, then one per ad, all derived from
 * the bean and ad list held here. Each data setter replaces its value and redraws the whole list
 * with notifyDataSetChanged. Rows are built as UserInfoItemView, ListLineItem or the inflated ad
 * layout, and binding fills them and routes taps through UrlRouter.
 */
package com.obraren.vipgift.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mine.model.AdvertisingInfoBean;
import com.obraren.vipgift.main.mine.model.MineMenuBean;
import com.obraren.vipgift.main.mine.model.MinePageDataBean;
import com.obraren.vipgift.main.view.ListLineItem;
import com.obraren.vipgift.main.view.UserInfoItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面列表: 用户信息 (未登录时为登录入口), 菜单条目, 广告商品列表。
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_MENU = 2;
    private static final int TYPE_ADVERTISING = 3;

    private MinePageDataBean data;
    private List<AdvertisingInfoBean> advertisingList = new ArrayList<>();
    private boolean showCouponIcon;
    private String pageTitle;

    /**
     * Only stores the title; unlike the other setters it does not redraw the list.
     */
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setMinePageData(MinePageDataBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setAdvertisingList(List<AdvertisingInfoBean> advertisingList) {
        this.advertisingList = advertisingList;
        notifyDataSetChanged();
    }

    public void setShowCouponIcon(boolean showCouponIcon) {
        this.showCouponIcon = showCouponIcon;
        notifyDataSetChanged();
    }

    private List<MineMenuBean> getMenus() {
        // Returns an empty list when no data or menus have arrived, so counts and lookups work
        // before the first load.
        return data == null || data.getMineMenus() == null ? new ArrayList<MineMenuBean>() : data.getMineMenus();
    }

    @Override
    public int getItemCount() {
        // The 1 is the header, which is always present; for example, 3 menus and 2 ads give 6
        // rows.
        return 1 + getMenus().size() + advertisingList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Positions 1 up to the menu count are menus and the rest are ads; with 3 menus, position
        // 4 is an ad.
        return position <= getMenus().size() ? TYPE_MENU : TYPE_ADVERTISING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = new UserInfoItemView(parent.getContext());
        } else if (viewType == TYPE_MENU) {
            view = new ListLineItem(parent.getContext());
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_mine_advertising, parent, false);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            UserInfoItemView userInfo = (UserInfoItemView) view;
            // A non-null account counts as logged in; account and balances are set only then.
            userInfo.setLoginState(data != null && data.getAccount() != null);
            if (data != null && data.getAccount() != null) {
                userInfo.setAccount(data.getAccount());
                userInfo.setBalance(data.getLastIntegralBalance(), data.getLastBalance());
            }
        } else if (type == TYPE_MENU) {
            // The menu index is the position minus the header, so position 1 is menu 0.
            final MineMenuBean menu = getMenus().get(position - 1);
            ListLineItem lineItem = (ListLineItem) view;
            ListLineItem.ItemConfig item = lineItem.getConfig();
            item.setTitle(menu.getTitle());
            item.setSubTitle(menu.getSubTitle());
            item.setSubTitleColor(menu.getSubTitileColor());
            item.setIconUrl(menu.getHeadImg());
            item.setShowArrow(true);
            item.setRedDot(menu.getRedDot());
            lineItem.applyConfig(item);
            // The coupon icon shows only on a menu whose URL contains /mycarts/ and only while
            // showCouponIcon is set; it is set to GONE otherwise because rows are recycled.
            boolean carts = menu.getRedirectUrl() != null && menu.getRedirectUrl().contains("/mycarts/");
            view.findViewById(R.id.iv_coupon_icon).setVisibility(carts && showCouponIcon ? View.VISIBLE : View.GONE);
            // A fresh listener is set on each bind and captures this row's menu, so a recycled
            // view never routes to an old URL.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.navigate(menu.getRedirectUrl(), v.getContext());
                }
            });
        } else {
            // The ad index skips the header and all menus: with 3 menus, position 4 is ad 0.
            final AdvertisingInfoBean ad = advertisingList.get(position - 1 - getMenus().size());
            ((TextView) view.findViewById(R.id.tv_title)).setText(ad.getTitle());
            Glide.with(view.getContext()).load(ad.getPicUrl()).into((ImageView) view.findViewById(R.id.iv_img));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null action makes the tap do nothing.
                    if (!TextUtils.isEmpty(ad.getAction())) {
                        UrlRouter.navigate(ad.getAction(), v.getContext());
                    }
                }
            });
        }
    }
}
