/*
 * Shows a full-screen dialog that recommends one product found by searching the clipboard text.
 * recommendClipboardText reads and trims the clipboard, skips it when it is empty or equal to the
 * key last saved in the "search_recommend_file" preferences, requests a search, and builds a
 * dialog from the first product of the response. bind fills the views from that product and saves
 * the keyword as the last recommended key, so the same clipboard text is not searched again.
 * Showing the dialog sends a popup event and sets the RedpacketDialogManager showing flag to true;
 * the dismiss listener sets it back, and both buttons track a click before dismissing.
 */
package com.obraren.vipgift.main.search.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.base.utils.PriceFormatter;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.R2;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.holder.CommonProductHolder;
import com.obraren.vipgift.main.home.view.PriceTextView;
import com.obraren.vipgift.main.main.RedpacketDialogManager;
import com.obraren.vipgift.main.mall.view.CommonCouponView;
import com.obraren.vipgift.main.search.controller.SearchController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class SearchRecommendDialog extends Dialog {
    /**
     * These view fields are filled by ButterKnife.bind in the constructor through
     * SearchRecommendDialog_ViewBinding, so they are null until construction ends.
     */
    @BindView(R2.id.tv_dialog_title)
    protected TextView mTvDialogTitle;
    @BindView(R2.id.iv_img)
    protected ImageView mIvImg;
    @BindView(R2.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R2.id.tv_price)
    protected PriceTextView mTvPrice;
    @BindView(R2.id.tv_price_origin)
    protected TextView mTvPriceOrigin;
    @BindView(R2.id.tv_num_sale)
    protected TextView mTvNumSale;
    @BindView(R2.id.common_coupon_view)
    protected CommonCouponView mCouponView;
    @BindView(R2.id.tv_num_sale_layout)
    protected FrameLayout mTvNumSaleLayout;

    /**
     * Set by bind and read by onClick and the tracking code; both stay null if the dialog is shown
     * without bind, which is why each event checks product for null.
     */
    String keyWord;
    ProductInfo product;

    /**
     * Decoded once in the constructor and passed to the shipping icon span in bind, where it
     * covers the first two characters of the title.
     */
    private final Bitmap shippingIcon;

    public SearchRecommendDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is stretched to the whole screen and its decor padding removed, so only the
        // inflated layout decides where the content sits.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_recommend, null);
        setContentView(view);
        // Binds after setContentView with the inflated view as the search root; a required id
        // missing from dialog_search_recommend makes the binding throw here.
        ButterKnife.bind(this, view);

        FontUtils.setBold(mTvDialogTitle);

        shippingIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.product_title_shipping_icon);

        // Resets the RedpacketDialogManager showing flag set in onAttachedToWindow on every
        // dismiss, including the dismiss calls in onClick.
        OnDismissListener onDismissListener = new SearchRecommendDialog.DialogOnDismissListener(this);
        setOnDismissListener(onDismissListener);
    }

    /**
     * Recommends the clipboard's text when it is not the last one recommended: its first search
     * result shows in a SearchRecommendDialog over the activity.
     */
    public static void recommendClipboardText(final Activity activity) throws Exception {
        // getText gives null when the clipboard holds no text, which becomes an empty key and an
        // early return.
        CharSequence text = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
        final String keyWord = text == null ? "" : text.toString().trim();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity, "search_recommend_file", Context.MODE_PRIVATE);
        // A key equal to the stored one was already recommended, so no request is sent for it.
        if (TextUtils.isEmpty(keyWord) || keyWord.equals(preferenceHelper.getString("last_search_recommend_key", ""))) {
            return;
        }
        new SearchController(activity).requestSearch(keyWord, 1, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response without productList parses as an empty array and shows no dialog;
                // only the first product is used.
                List<ProductInfo> products = JSON.parseArray(response.optString("productList", "[]"), ProductInfo.class);
                // The response arrives after the request, so isFinishing stops a dialog from being
                // shown over an activity that is already closing.
                if (!products.isEmpty() && !activity.isFinishing()) {
                    SearchRecommendDialog dialog = new SearchRecommendDialog(activity);
                    dialog.bind(keyWord, products.get(0));
                    dialog.show();
                }
            }
        }, null, AppConfig.isDebug());
    }

    /**
     * Has to run before show: it sets the fields onClick and tracking read, and stores keyWord as
     * the last recommended key, so a later recommendClipboardText with the same text returns
     * early.
     */
    public void bind(String keyWord, ProductInfo product) {
        this.keyWord = keyWord;
        this.product = product;
        // formatSalesCount also shows or hides the sales layout as a side effect.
        mTvNumSale.setText(formatSalesCount(String.valueOf(product.getSellAmounts())));

        HomeItemHelper.loadProductImage(mIvImg, product.getImg(), product.getSourceId());
        // The two-character prefix is covered by the icon span over range 0 to 2, so the icon
        // replaces those characters on screen; INCLUSIVE_EXCLUSIVE keeps the span from growing
        // past them.
        String title = "包邮" + product.getTitle();
        final SpannableString spannableString = new SpannableString(title);
        final ReplacementSpan imageSpan = new CommonProductHolder.ShippingIconSpan(shippingIcon, 1);
        spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannableString);

        // Reset and resized before setPrice, so every bind starts from the same label, price and
        // decimal sizes.
        mTvPrice.reset();
        mTvPrice.setLabelTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.cpt_10sp));
        mTvPrice.setPriceTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.cpt_16sp));
        mTvPrice.setDecimalTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.cpt_16sp));

        // price becomes the figure for mTvPriceOrigin, while mTvPrice gets the price after coupon
        // or discount.
        double price = 0;
        // Coupon case: final price 59.9 and coupon final price 49.9 give a coupon value of
        // round(10.0) = 10, mTvPrice 49.9 and an origin figure of 59.9.
        if (product.isValid() && product.isHasCoupon()) {
            price = product.getFinalPrice();
            mCouponView.setCouponValue(Math.round(product.getFinalPrice() - product.getCouponFinalPrice()));
            mTvPrice.setPrice("券后", product.getCouponFinalPrice());
        } else {
            // Discount case needs both prices above zero and the reserve price above the final
            // one; final 30 and reserve 50 give origin 50, mTvPrice 30 and a discount text from
            // CommonProductHolder.formatDiscount.
            if (product.getFinalPrice() > 0 && product.getReservePrice() > 0 && product.getReservePrice() > product.getFinalPrice()) {
                price = product.getReservePrice();
                mCouponView.setDiscountText(CommonProductHolder.formatDiscount(product.getFinalPrice(), product.getReservePrice()), "折");
                mTvPrice.setPrice("折后", product.getFinalPrice());
            } else {
                // Otherwise the coupon view gets no value and both mTvPrice and the origin line
                // use the final price.
                price = product.getFinalPrice();
                mCouponView.setDiscountText("", "立即购买");
                mTvPrice.setPrice("到手", product.getFinalPrice());
            }
        }
        // The tmall_price string is filled with the source type and the formatted price, then
        // parsed as HTML so markup in the resource is rendered.
        mTvPriceOrigin.setText(Html.fromHtml(String.format(mTvPriceOrigin.getResources().getString(R.string.tmall_price), product.getSourceType(), PriceFormatter.format(price))));

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(getContext(), "search_recommend_file", Context.MODE_PRIVATE);
        preferenceHelper.putString("last_search_recommend_key", keyWord);
        preferenceHelper.commit();
    }

    /**
     * Runs when the dialog is shown; if show came before bind, product is null and the source id
     * is left out of the event.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            JSONObject object = new JSONObject();
            object.put(TrackKeys.POPUP_TITLE, "剪贴板自动推荐搜索弹窗");
            if (product != null) {
                object.put(TrackKeys.SOURCE_ID, product.getSourceId());
            }
            SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_SHOW, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Paired with the dismiss listener, which sets the flag back to false.
        RedpacketDialogManager.getInstance().setDialogShowing(true);
    }

    /**
     * Both buttons reach here through the generated binding; each sends a POPUP_CLICK event with
     * its own click action and then dismisses, which runs the dismiss listener.
     */
    @OnClick({R2.id.btn_close, R2.id.btn_detail_one})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            try {
                JSONObject object = new JSONObject();
                object.put(TrackKeys.POPUP_TITLE, "剪贴板自动推荐搜索弹窗");
                object.put(TrackKeys.CLICK_ACTION, "点关闭按钮");
                if (product != null) {
                    object.put(TrackKeys.SOURCE_ID, product.getSourceId());
                }
                SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dismiss();
        } else if (id == R.id.btn_detail_one) {
            // Opens the search route with the dialog's keyword plus fixed pathId and
            // searchEntrance extras before the click is tracked.
            ARouter.getInstance().build("/search/SearchActivity")
                    .withString("pathId", "A2")
                    .withString("searchEntrance", "自动搜索弹窗-更多优惠")
                    .withString("keyWord", keyWord).navigation();
            try {
                JSONObject object = new JSONObject();
                object.put(TrackKeys.POPUP_TITLE, "剪贴板自动推荐搜索弹窗");
                object.put(TrackKeys.CLICK_ACTION, "点搜索更多");
                if (product != null) {
                    object.put(TrackKeys.SOURCE_ID, product.getSourceId());
                }
                SensorsDataAPI.sharedInstance().track(TrackEvents.POPUP_CLICK, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dismiss();
        }
    }

    /**
     * Formats the count: 12345 gives 12345 / 10000.0 = 1.2345, printed with one decimal as 1.2
     * followed by the 万 unit and the buyers suffix, while 9999 stays 9999 plus the suffix. A
     * non-numeric input throws NumberFormatException from parseInt.
     */
    protected String formatSalesCount(String sale) {
        String result = "";
        if (TextUtils.isEmpty(sale)) {
            // INVISIBLE hides the layout but keeps its space, so the rest of the card does not
            // shift.
            mTvNumSaleLayout.setVisibility(View.INVISIBLE);
            return result;
        }
        mTvNumSaleLayout.setVisibility(View.VISIBLE);
        int saleCount = Integer.parseInt(sale);
        if (saleCount >= 10000) {
            result = String.format("%.1f万", (saleCount / 10000.0)) + "人已买";
        } else {
            result = String.valueOf(saleCount) + "人已买";
        }
        return result;
    }

    /**
     * Static nested class, so the listener holds the dialog only through its own field, which
     * onDismiss clears.
     */
    static class DialogOnDismissListener implements OnDismissListener {

        SearchRecommendDialog dialog;

        public DialogOnDismissListener(SearchRecommendDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            dialog = null;
            RedpacketDialogManager.getInstance().setDialogShowing(false);
        }

    }
}
