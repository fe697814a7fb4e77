/*
 * Home-screen collection icon made of a guide image and a GIF view, both wired to the same click
 * handler. After inflation it asks the mall controller whether to show the icon and passes the
 * last click time stored for the logged-in user's phone. showIconView loads the icon image, marks
 * the user as shown and logs an exposure. onIconClick hides the guide for good, stores the click
 * time, hides the icon, and opens the collection URL or, when logged out, the login screen with
 * that URL.
 */
package com.obraren.vipgift.main.classify.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.MallNetController;

import pl.droidsonroids.gif.GifImageView;

public class CollectionIcon extends LinearLayout {
    private ImageView guideImage;
    GifImageView collectionGif;
    private MallNetController collectionLoader;
    private PreferenceHelper sharedPrefs;
    boolean showIcon;
    AccountService accountService;
    String iconUrl;
    boolean detached = false;

    public CollectionIcon(Context context) {
        super(context);
    }

    public CollectionIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    /**
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        guideImage = (ImageView) findViewById(R.id.iv_icon_collection_guide);
        collectionGif = (GifImageView) findViewById(R.id.iv_icon_collection);
        guideImage.setOnClickListener(new CollectionIcon$1(this));

        collectionGif.setOnClickListener(new CollectionIcon$2(this));

        this.collectionLoader = new MallNetController(getContext());
        this.sharedPrefs = PreferenceHelper.getInstance(getContext());
        accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp")
                .navigation();

        // Runs last, after the views, loader, preferences and account service above are set,
        // because it uses all of them.
        checkCollectionState();
    }

    private void checkCollectionState() {
        // Stays 0 for a logged-out user, and showIcon then keeps its default false.
        long lastTime = 0;
        if (accountService.isLogin(getContext().getApplicationContext())) {
            // Keys are suffixed with the user's phone, so each account on the device keeps its own
            // click time and shown flag.
            lastTime = sharedPrefs.getLong("home_collection_icon_time_" +
                    accountService.getUserInfo(getContext()).getPhone(), 0L);
            showIcon = sharedPrefs.getBoolean("home_collection_icon_show_" +
                    accountService.getUserInfo(getContext()).getPhone(), false);
        }
        try {
            // An exception from the request is printed and swallowed, so inflation still
            // completes.
            collectionLoader.requestCollectionIcon(lastTime, new CollectionIconCallback(this), null, AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the icon, then records that it was shown and whether the guide should appear.
     */
    final void showIconView() {
        setVisibility(VISIBLE);
        // An empty or null URL falls back to the bundled icon drawable.
        if (TextUtils.isEmpty(iconUrl)) {
            collectionGif.setImageResource(R.drawable.home_icon_collection);
        } else {
            // The suffix check ignores case, so "A.GIF" also takes the GIF path; that path caches
            // the source and delivers the result to GifIconCallback instead of loading straight
            // into the view.
            if (iconUrl.toLowerCase().endsWith(".gif")) {

                Glide.with(getContext())
                        .load(iconUrl)
                        .p()
                        .j()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .b(new GifIconCallback(this));
            } else {
                Glide.with(getContext())
                        .load(iconUrl)
                        .d()
                        .into(collectionGif);
            }
        }

        // Logged-in users get their shown flag set to true and an exposure tagged "1"; guests only
        // get an exposure tagged "0".
        if (accountService.isLogin(getContext().getApplicationContext())) {
            //当前用户具备展示条件，记录一下
            sharedPrefs.putBoolean("home_collection_icon_show_" + accountService.getUserInfo
                    (getContext()).getPhone(), true);
            sharedPrefs.commit();
            EventTracker.getInstance(getContext().getApplicationContext()).track("collection_icon_show", "1",
                    "", "");
        } else {
            EventTracker.getInstance(getContext().getApplicationContext()).track("collection_icon_show", "0",
                    "", "");
        }

        // The guide flag defaults to true and only onIconClick sets it to false, so the guide
        // shows until the first click.
        if (sharedPrefs.getBoolean("home_collection_icon_guide_show",
                true)) {
            guideImage.setVisibility(VISIBLE);
        }
    }

    final void onIconClick() {
        // Cleared for every user, logged in or not, so the guide does not return after any click.
        sharedPrefs.putBoolean("home_collection_icon_guide_show", false);
        if (accountService.isLogin(getContext().getApplicationContext())) {
            sharedPrefs.putBoolean("home_collection_icon_show_" + accountService.getUserInfo
                    (getContext()).getPhone(), false);
            // The server time saved here is what the next checkCollectionState sends as lastTime.
            sharedPrefs.putLong("home_collection_icon_time_" +
                            accountService.getUserInfo(getContext()).getPhone(),
                    ServerTimeStore.getInstance().getServerTime());
            EventTracker.getInstance(getContext().getApplicationContext()).track("collection_icon_click",
                    "1", "", "");

            // Schedules DelayedIconTask to run on this view one second later; it is only posted
            // for logged-in users.
            postDelayed(new DelayedIconTask(this), 1000L);

        } else {
            EventTracker.getInstance(getContext().getApplicationContext()).track("collection_icon_click", "0",
                    "", "");
        }
        // commit is called once, after the puts from either branch.
        sharedPrefs.commit();
        // INVISIBLE hides the icon but keeps its layout space, unlike GONE.
        setVisibility(INVISIBLE);
        String targetUri = AppConfig.getCollectionUrl();
        // Logged-out users are sent to the login activity with the collection URL as targetUri;
        // logged-in users open the URL directly.
        if (!accountService.isLogin(getContext()
                .getApplicationContext())) {
            ARouter.getInstance().build("/account/login/LoginActivity").withString("targetUri", targetUri).navigation();
        } else {
            com.obraren.vipgift.business.utils.UrlRouter.navigate(targetUri, getContext());
        }
    }
}
