package com.obraren.vipgift.main.mall.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.bean.ProductUrlBean;
import com.obraren.vipgift.main.mall.event.ProductDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** A video page of the product banner, as MediaPagerAdapter makes it, and one from a layout. */
public class ProductMediaViewTest extends AppTest {

    @Test
    public void aVideoPageSpinsOnlyWhileShownAndPlaysAgainAfterARelease() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ProductUrlBean video = new ProductUrlBean();
        video.setUrl("http://localhost/video.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getUrl()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ProductMediaView view = new ProductMediaView(video, "", host.get());
        host.get().setContentView(view);

        // the spinner stops while the page is off screen and turns again when it is back
        host.get().setContentView(new View(host.get()));
        assertFalse(view.animator.isStarted());
        host.get().setContentView(view);
        assertTrue(view.animator.isStarted());

        // released by the page, a new player prepares before it plays
        view.preparePlayer();
        idleUntil(() -> view.player.isPlaying());
        EventBus.getDefault().post(new ProductDetailEvent(1));
        view.preparePlayer();
        idleUntil(() -> view.player.isPlaying());

        // a view from a layout has no page: page positions leave it alone
        new ProductMediaView(host.get(), null).handleProductDetailEvent(new ProductDetailEvent(2, 0));
        view.releasePlayer();
        host.pause().stop().destroy();
    }
}
