/*
 * Checks that the mall service's sign-in callback answers a failure code and message with exactly
 * one false.
 */
package com.obraren.vipgift.main.mall.service;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Taobao sign-in's answer as the mall service hands it to its caller. */
public class AuthLoginCallbackTest extends AppTest {

    @Test
    public void aFailedOrCancelledTaobaoSignInIsAnsweredAsFailed() {
        MallServiceImpl service = (MallServiceImpl) ARouter.getInstance().build("/mall/provider/MallService").navigation();
        List<Boolean> answers = new ArrayList<>();
        // Every answer the callback passes on is collected, so a second answer or a true one would
        // break the equality below.
        new AuthLoginCallback(service, "test", answers::add).onFailure(10003, "cancelled");
        assertEquals(Collections.singletonList(false), answers);
    }
}
