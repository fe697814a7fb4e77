/*
 * Shows a home-feed card with three timed flash-sale slots for new users, at 10:00, 14:00 and
 * 20:00 of the server's current date, each tied by index to one product in the module's product
 * list. bindData stores the module, calls updateTimeSlots to mark each slot as sold out or open
 * for a reminder by comparing server time with the slot time, then calls selectTab for the
 * module's stored tab, which fills the product views. The buy button asks BuyRemindHelper for a
 * reminder and the product area opens the product's action, both for the selected tab and both
 * ignored once that slot is sold out. The selected tab is kept in the module bean, so bindData
 * restores it on each bind.
 */
package com.obraren.vipgift.main.home.holder;

import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.NotificationUtils;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.AppInfoProvider;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.buying.helper.BuyRemindHelper;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each slot's description and button text in fields, so click handlers and tab switches read
 * what updateTimeSlots last computed rather than comparing times again.
 */
public class HomeNewUserPanicBuyingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_title_img)
    ImageView mTitleImg;
    @BindView(R.id.tv_img_desc)
    TextView mTvImgDesc;
    @BindView(R.id.tv_buy_btn)
    TextView mTvBuyBtn;

    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_tomorrow)
    TextView mTvTomorrow;
    @BindView(R.id.tv_last_day)
    TextView mTvLastDay;
    @BindView(R.id.product_layout)
    RelativeLayout mProductLayout;
    @BindView(R.id.iv_product_img)
    ImageView mIvProductImg;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_sell_amounts)
    TextView mTvSellAmounts;
    @BindView(R.id.tv_product_final_price)
    TextView mTvProductFinalPrice;
    @BindView(R.id.product_price)
    TextView mTvProductPrice;

    /**
     * Set by bindData and read at click time by every listener, so bindData must run before the
     * card can be clicked; selectTab alone returns early while it is null.
     */
    HomeModuleBean homeModule;

    /**
     * Per-slot texts: the desc goes into mTvImgDesc and the button text into mTvBuyBtn when that
     * slot is selected, and a button text equal to the sold-out string makes both click handlers
     * return early.
     */
    String todayDesc;
    String todayButtonText;
    String tomorrowDesc;
    String tomorrowButtonText;
    String lastDayDesc;
    String lastDayButtonText;

    /**
     * Created once per holder and reused across every later bind of this recycled view.
     */
    final BuyRemindHelper buyRemindHelper;

    public HomeNewUserPanicBuyingHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again together
        // with the strike-through line.
        mTvProductPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        buyRemindHelper = new BuyRemindHelper(itemView.getContext());

        mTvBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a sold-out slot takes no reminder
                if (homeModule.getNewUserBuySelectTab() == 0 && todayButtonText.equals("已抢光")) {
                    return;
                }
                if (homeModule.getNewUserBuySelectTab() == 1 && tomorrowButtonText.equals("已抢光")) {
                    return;
                }
                if (homeModule.getNewUserBuySelectTab() == 2 && lastDayButtonText.equals("已抢光")) {
                    return;
                }

                // With no access token the user is sent to authorize first, and no reminder is
                // created on this click.
                if (NetRequestHelper.getAccessToken() == null) {
                    AppFacade.getInstance().getAuthService().authorizationTaobao(AppInfoProvider.getInstance().getCurrentPage(), null);
                    return;
                }

                // Reminders arrive as notifications, so with notifications off the user is sent to
                // the settings screen and has to tap again afterwards.
                if (!NotificationUtils.isNotificationEnabled(v.getContext())) {
                    ToastUtils.showToast(v.getContext(),"要开放通知权限才能收到推送噢~");
                    NotificationUtils.openNotificationSettings(v.getContext());
                    return;
                }

                // The selected tab index doubles as the list index: tab 1 picks the second
                // product, so the list needs an entry for every tab that can be selected.
                ProductInfo productInfo = homeModule.getProductInfoList().get(homeModule.getNewUserBuySelectTab());
                // Captured now because the user may switch tabs before the request answers; the
                // callback compares it with the tab selected at that later time.
                final int remindTab = homeModule.getNewUserBuySelectTab();

                EventTracker.getInstance(v.getContext().getApplicationContext())
                        .track("novice_gift_result_show", productInfo.getSourceId());


                // Builds the slot's start time as text from the server date, formatted in the
                // device's default time zone; for tab 1 it becomes that date followed by "
                // 14:00:00".
                Date date=new Date(ServerTimeStore.getInstance().getServerTime());
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                String newData = sdf.format(date);

                if(homeModule.getNewUserBuySelectTab() == 0){
                    newData  = newData + " 10:00:00";
                }else if(homeModule.getNewUserBuySelectTab() == 1){
                    newData  = newData + " 14:00:00";
                }else if(homeModule.getNewUserBuySelectTab() == 2){
                    newData  = newData + " 20:00:00";
                }

                buyRemindHelper.addRemind(productInfo.getProductAlias(),productInfo.getSourceId(),
                        newData, productInfo.getAction(), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A holder with no adapter position skips the update entirely, leaving
                        // both the button and the stored slot text as they were.
                        if(getAdapterPosition() == RecyclerView.NO_POSITION){
                            //检查位置是否有效
                            return;
                        }

                        // The button shows the reminded text only if the reminded slot is still
                        // selected; the slot's stored text changes either way, so switching back
                        // shows it, until the next bindData recomputes all slot texts.
                        if (homeModule.getNewUserBuySelectTab() == remindTab) {
                            mTvBuyBtn.setText(BuyRemindHelper.REMIND_ALREADY_TEXT);
                        }
                        if (remindTab == 0) {
                            todayButtonText=BuyRemindHelper.REMIND_ALREADY_TEXT;
                        } else if (remindTab == 1) {
                            tomorrowButtonText=BuyRemindHelper.REMIND_ALREADY_TEXT;
                        } else if (remindTab == 2) {
                            lastDayButtonText=BuyRemindHelper.REMIND_ALREADY_TEXT;
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the button and slot texts stay unchanged, so the user can tap
                        // again.
                        ToastUtils.showToast(itemView.getContext(), error.getMessage());
                    }
                });

                // Sent right after the request is issued, so the click is counted whether or not
                // the reminder succeeds.
                JSONObject param = new JSONObject();
                try {
                    param.put(TrackKeys.ELEMENT_NAME, "new_user_buy_product_remind_click");
                    param.put(TrackKeys.PRODUCT_ID, productInfo.getSourceId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track(TrackEvents.ELEMENT_CLICK, param);


            }
        });
        // Opens the selected slot's product; unlike the buy button it needs neither a token nor
        // notification permission.
        mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a sold-out slot does not open the product
                if (homeModule.getNewUserBuySelectTab() == 0 && todayButtonText.equals("已抢光")) {
                    return;
                }
                if (homeModule.getNewUserBuySelectTab() == 1 && tomorrowButtonText.equals("已抢光")) {
                    return;
                }
                if (homeModule.getNewUserBuySelectTab() == 2 && lastDayButtonText.equals("已抢光")) {
                    return;
                }

                ProductInfo productInfo = homeModule.getProductInfoList().get(homeModule.getNewUserBuySelectTab());

                EventTracker.getInstance(v.getContext().getApplicationContext())
                        .track("novice_gift_layout_click", productInfo.getSourceId());

                JSONObject param = new JSONObject();
                try {
                    param.put(TrackKeys.ELEMENT_NAME, "new_user_buy_product_click");
                    param.put(TrackKeys.PRODUCT_ID, productInfo.getSourceId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track(TrackEvents.ELEMENT_CLICK, param);


                // Same slot-time string as in the reminder handler, here turned into epoch
                // milliseconds for the activityEndTime parameter.
                Date date=new Date(ServerTimeStore.getInstance().getServerTime());
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                String newData = sdf.format(date);

                if(homeModule.getNewUserBuySelectTab() == 0){
                    newData  = newData + " 10:00:00";
                }else if(homeModule.getNewUserBuySelectTab() == 1){
                    newData  = newData + " 14:00:00";
                }else if(homeModule.getNewUserBuySelectTab() == 2){
                    newData  = newData + " 20:00:00";
                }


                // The alias is URI-encoded because it is free text placed in a query parameter.
                UrlRouter.navigate(productInfo.getAction()+"&activityProductType=1&activityEndTime="+
                        DateUtils.parseDate(newData).getTime()+"&limitDesc="+Uri.encode(productInfo.getProductAlias()),v.getContext());


            }
        });
    }


    /**
     * Butter Knife wires this to the three slot labels; the clicked view's id picks the slot.
     */
    @OnClick({R.id.tv_today, R.id.tv_tomorrow, R.id.tv_last_day})
    public void onTabClick(final View view) {
        selectTab(view.getId());
    }

    /**
     * Applies one slot: sets its description and button text, stores its index on the module,
     * highlights its label and fills the product views from the matching product. bindData also
     * calls it without a click, and those calls still send the tab click events. An id other than
     * the three leaves the tab unchanged and fills the product views from the first product.
     */
    public void selectTab(int id) {
        if (homeModule == null) {
            return;
        }
        // Defaults to the first product, which the first-slot branch keeps.
        ProductInfo productInfo = homeModule.getProductInfoList().get(0);
        JSONObject param = new JSONObject();
        if (id == R.id.tv_today) {
            mTvImgDesc.setText(todayDesc);
            mTvBuyBtn.setText(todayButtonText);
            homeModule.setNewUserBuySelectTab(0);
            mTvToday.setBackgroundResource(R.drawable.new_user_four_gift_buy_select);
            mTvTomorrow.setBackgroundResource(R.drawable.new_user_four_gift_buy_unselect);
            mTvLastDay.setBackgroundResource(R.drawable.new_user_four_gift_buy_unselect);


            try {
                param.put(TrackKeys.ELEMENT_NAME, "tab_one_click");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The tab number sent to EventTracker is one-based, while the stored tab index is
            // zero-based.
            EventTracker.getInstance(mTvBuyBtn.getContext().getApplicationContext()).track("novice_gift_killtab", "1");
        } else if (id == R.id.tv_tomorrow) {
            mTvImgDesc.setText(tomorrowDesc);
            mTvBuyBtn.setText(tomorrowButtonText);
            homeModule.setNewUserBuySelectTab(1);
            productInfo = homeModule.getProductInfoList().get(1);
            mTvToday.setBackgroundResource(R.drawable.new_user_four_gift_buy_unselect);
            mTvTomorrow.setBackgroundResource(R.drawable.new_user_four_gift_buy_select);
            mTvLastDay.setBackgroundResource(R.drawable.new_user_four_gift_buy_unselect);


            try {
                param.put(TrackKeys.ELEMENT_NAME, "tab_two_click");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTracker.getInstance(mTvBuyBtn.getContext().getApplicationContext()).track("novice_gift_killtab", "2");
        } else if (id == R.id.tv_last_day) {
            mTvImgDesc.setText(lastDayDesc);
            mTvBuyBtn.setText(lastDayButtonText);
            homeModule.setNewUserBuySelectTab(2);
            productInfo = homeModule.getProductInfoList().get(2);
            mTvToday.setBackgroundResource(R.drawable.new_user_four_gift_buy_unselect);
            mTvTomorrow.setBackgroundResource(R.drawable.new_user_four_gift_buy_unselect);
            mTvLastDay.setBackgroundResource(R.drawable.new_user_four_gift_buy_select);

            try {
                param.put(TrackKeys.ELEMENT_NAME, "tab_three_click");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTracker.getInstance(mTvBuyBtn.getContext().getApplicationContext()).track("novice_gift_killtab", "3");
        }
        // Sent once after the branch, carrying the element name that branch put into param.
        SensorsDataAPI.sharedInstance().track(TrackEvents.ELEMENT_CLICK, param);

        // With an empty image URL the image view is not touched and keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(productInfo.getImg())) {
            Glide.with(mIvProductImg.getContext()).load(productInfo.getImg()).into(mIvProductImg);
        }

        mTvProductTitle.setText(productInfo.getTitle());

        // INVISIBLE rather than GONE keeps the view's space in the layout when a product has no
        // alias.
        if (TextUtils.isEmpty(productInfo.getProductAlias())) {
            mTvSellAmounts.setVisibility(View.INVISIBLE);
        } else {
            mTvSellAmounts.setVisibility(View.VISIBLE);
            mTvSellAmounts.setText(productInfo.getProductAlias());
        }

        mTvProductPrice.setText(String.valueOf(productInfo.getFinalPrice()));
    }

    /**
     * Runs updateTimeSlots before selectTab because selectTab copies the slot texts computed there
     * into the views.
     */
    public void bindData(HomeModuleBean homeModule) {
        this.homeModule = homeModule;

        // The title image and its click target are only touched when a title image URL is present.
        if (!TextUtils.isEmpty(homeModule.getTitleImg())) {
            Glide.with(mTitleImg.getContext()).load(homeModule.getTitleImg()).into(mTitleImg);
            // Without a more-action the listener is removed, so a recycled view does not keep the
            // previous item's link.
            if (homeModule.isMore()) {
                mTitleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at click time, so a later bindData with another module
                        // changes where this click goes.
                        UrlRouter.navigate(HomeNewUserPanicBuyingHolder.this.homeModule.getMoreAction(), mTitleImg.getContext());
                    }
                });
            } else {
                mTitleImg.setOnClickListener(null);
            }
        }

        updateTimeSlots();

        // A stored tab outside 0 to 2 selects nothing, leaving the product views as the previous
        // bind left them.
        if (homeModule.getNewUserBuySelectTab() == 0) {
            selectTab(R.id.tv_today);
        } else if (homeModule.getNewUserBuySelectTab() == 1) {
            selectTab(R.id.tv_tomorrow);
        } else if (homeModule.getNewUserBuySelectTab() == 2) {
            selectTab(R.id.tv_last_day);
        }
    }


    /**
     * Recomputes each slot from the current server time: a slot whose start has passed gets the
     * sold-out texts, the others get the reminder texts. At server time 15:30 the 10:00 and 14:00
     * slots read sold out and the 20:00 slot offers a reminder; exactly at a slot's start the
     * difference is zero, so that slot is still open. All three times fall on the same server
     * date.
     */
    public void updateTimeSlots() {
        Date date = new Date(ServerTimeStore.getInstance().getServerTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String newData = sdf.format(date);


        String today = newData + " 10:00:00";
        if (ServerTimeStore.getInstance().getServerTime() - DateUtils.parseDate(today).getTime() > 0) {
            todayDesc = "抢光啦\n下次再战";
            todayButtonText = "已抢光";
        } else {
            todayDesc = "今天10:00\n开始抢购";
            todayButtonText = "开抢提醒";
        }


        String tomorrow = newData + " 14:00:00";
        if (ServerTimeStore.getInstance().getServerTime() - DateUtils.parseDate(tomorrow).getTime() > 0) {
            tomorrowDesc = "抢光啦\n下次再战";
            tomorrowButtonText = "已抢光";
        } else {
            tomorrowDesc = "今天14:00\n开始抢购";
            tomorrowButtonText = "开抢提醒";
        }


        String lastDay = newData + " 20:00:00";
        if (ServerTimeStore.getInstance().getServerTime() - DateUtils.parseDate(lastDay).getTime() > 0) {
            lastDayDesc = "抢光啦\n下次再战";
            lastDayButtonText = "已抢光";
        } else {
            lastDayDesc = "今天20:00\n开始抢购";
            lastDayButtonText = "开抢提醒";
        }

        // The labels always show the fixed slot times, whether or not a slot is sold out.
        mTvToday.setText("10:00");
        mTvTomorrow.setText("14:00");
        mTvLastDay.setText("20:00");

    }
}
