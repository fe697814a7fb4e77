/*
 * Robolectric test of TempFragment. It logs a test account in through the account service that
 * ARouter looks up, adds the fragment to a bare FragmentActivity and checks the shown token,
 * device id and channel. It then checks that the channel button stores an override that
 * DeviceIdHelper reports back, and that the version button ignores a non-numeric value.
 */
package com.obraren.vipgift.main.temp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.account.AccountServiceImp;
import com.obraren.vipgift.business.common.DeviceIdHelper;
import com.obraren.vipgift.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TempFragmentTest extends AppTest {

    @Test
    public void showsTokenDeviceAndChannelAndStoresTheChannelOverride() throws Exception {
        AccountServiceImp account = (AccountServiceImp) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        account.login("13800000008", null);
        // Login answers asynchronously, so the test waits for a token before the fragment is added
        // at 32. Otherwise the check at 34 could read a field that was filled before any token
        // existed.
        idleUntil(() -> account.getAccessToken() != null);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ANDROID_ID is set before the fragment's view is created, which is when the device field
        // at 35 gets its value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-device-1");
        TempFragment fragment = new TempFragment();
        // commitNow runs the transaction at once, so getView() is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(account.getAccessToken(), ((EditText) fragment.getView().findViewById(R.id.tmp_access_token)).getText().toString());
        assertEquals("dev-device-1", ((EditText) fragment.getView().findViewById(R.id.tv_device_id)).getText().toString());
        // The expected label is built from whatever channel DeviceIdHelper gives, so this check
        // holds for any default channel of the build.
        assertEquals("当前渠道号为:" + DeviceIdHelper.getChannel(activity), fragment.mTvCurrentChannel.getText().toString());

        fragment.mTmpChannel.setText("dev_channel");
        fragment.getView().findViewById(R.id.btn_tmp_channel).performClick();
        // After the click, getChannel returns the typed override instead of its earlier value, and
        // the label follows it.
        assertEquals("dev_channel", DeviceIdHelper.getChannel(activity));
        assertEquals("当前渠道号为:dev_channel", fragment.mTvCurrentChannel.getText().toString());

        // a business version that is no number is left unstored
        String version = fragment.mTvCurrentVersion.getText().toString();
        fragment.mTmpVersion.setText("7a");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper pass
        fragment.getView().findViewById(R.id.btn_tmp_version).performClick();
        // The label still equals the text read before "7a" was typed, which shows the click
        // rewrote nothing.
        assertEquals(version, fragment.mTvCurrentVersion.getText().toString());
    }
}
