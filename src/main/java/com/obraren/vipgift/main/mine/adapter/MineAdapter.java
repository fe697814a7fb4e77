package com.obraren.vipgift.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mine.model.AdvertisingInfoBean;
import com.obraren.vipgift.main.mine.model.MineMenuBean;
import com.obraren.vipgift.main.mine.model.MinePageDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面列表: 用户信息头部 (未登录时为登录入口), 菜单条目, 广告商品列表。
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_MENU = 2;
    private static final int TYPE_ADVERTISING = 3;

    private MinePageDataBean data;
    private List<AdvertisingInfoBean> advertisingList = new ArrayList<>();
    private boolean showCouponIcon;
    private String pageTitle;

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
        return data == null || data.getMineMenus() == null ? new ArrayList<MineMenuBean>() : data.getMineMenus();
    }

    @Override
    public int getItemCount() {
        return 1 + getMenus().size() + advertisingList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return position <= getMenus().size() ? TYPE_MENU : TYPE_ADVERTISING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.main_item_mine_header
                : viewType == TYPE_MENU ? R.layout.main_item_mine_menu : R.layout.main_item_mine_advertising;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            bindHeader(view);
        } else if (type == TYPE_MENU) {
            final MineMenuBean menu = getMenus().get(position - 1);
            ((TextView) view.findViewById(R.id.tv_title)).setText(menu.getTitle());
            ((TextView) view.findViewById(R.id.tv_sub_title)).setText(menu.getSubTitle());
            view.findViewById(R.id.red_dot).setVisibility("1".equals(menu.getRedDot()) ? View.VISIBLE : View.GONE);
            boolean carts = menu.getRedirectUrl() != null && menu.getRedirectUrl().contains("/mycarts/");
            view.findViewById(R.id.iv_coupon_icon).setVisibility(carts && showCouponIcon ? View.VISIBLE : View.GONE);
            Glide.with(view.getContext()).load(menu.getHeadImg()).into((ImageView) view.findViewById(R.id.iv_icon));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.navigate(menu.getRedirectUrl(), v.getContext());
                }
            });
        } else {
            final AdvertisingInfoBean ad = advertisingList.get(position - 1 - getMenus().size());
            ((TextView) view.findViewById(R.id.tv_title)).setText(ad.getTitle());
            Glide.with(view.getContext()).load(ad.getPicUrl()).into((ImageView) view.findViewById(R.id.iv_img));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ad.getAction())) {
                        UrlRouter.navigate(ad.getAction(), v.getContext());
                    }
                }
            });
        }
    }

    private void bindHeader(View view) {
        TextView name = view.findViewById(R.id.tv_user_name);
        TextView balance = view.findViewById(R.id.tv_balance);
        TextView integral = view.findViewById(R.id.tv_integral);
        if (data == null || data.getAccount() == null) {
            name.setText(R.string.mine_click_to_login);
            balance.setText("0");
            integral.setText("0");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/account/login/LoginActivity").navigation();
                }
            });
        } else {
            name.setText(data.getAccount().getNickName());
            balance.setText(String.valueOf(data.getLastBalance()));
            integral.setText(String.valueOf(data.getLastIntegralBalance()));
            view.setOnClickListener(null);
        }
    }
}
