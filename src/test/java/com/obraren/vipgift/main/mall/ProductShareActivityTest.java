/*
 * Opens the product share screen for one product id, waits until its share layer is shown and the
 * poster preview has a drawable, then checks that the QR code image is set. It then taps the
 * link-share button and the share button, and checks that a chooser wraps a send intent whose text
 * ends in the product's click URL as the test server reports it.
 */
package com.obraren.vipgift.main.mall;

import android.content.Intent;
import android.widget.ImageView;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductShareActivityTest extends AppTest {

    @Test
    public void showsThePosterWithItsQrCodeAndSharesTheProductsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductShareActivity.class)
                .putExtra("productId", "560000001001");
        final ProductShareActivity activity = Robolectric.buildActivity(ProductShareActivity.class, intent).setup().get();
        // All three conditions are polled together because the preview drawable is only set once
        // the poster has been rendered, so checking the QR code any earlier could find it still
        // empty.
        idleUntil(() -> activity.shareLayer != null && activity.shareLayer.isFirstLayerShown()
                && ((ImageView) activity.findViewById(R.id.iv_view_cache_preview)).getDrawable() != null);
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable());

        activity.findViewById(R.id.iv_share_link).performClick();
        activity.findViewById(R.id.iv_wechat_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected URL is read from the server's own product record, so the assertion follows
        // the seeded data rather than a copied string.
        String clickUrl = server.product("560000001001").getString("clickUrl");
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(clickUrl));
    }
}
