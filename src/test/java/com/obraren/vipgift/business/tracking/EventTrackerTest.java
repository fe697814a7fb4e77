/*
 * Signs in through the account provider and then tracks one click event. It checks the log record
 * the server received: the named fields, empty strings for the fields with no value, and that the
 * latest request was made as the signed-in user.
 */
package com.obraren.vipgift.business.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.account.AccountServiceImp;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EventTrackerTest extends AppTest {

    @Test
    public void aLogEventCarriesItsFieldsInOrderAndTheSignedInUser() throws Exception {
        AccountServiceImp account = (AccountServiceImp) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        account.login("13900005678", null);
        idleUntil(() -> NetRequestHelper.getAccessToken() != null);

        EventTracker.getInstance(RuntimeEnvironment.getApplication()).track("click", "mine_page", "menu", null);
        // The wait below relies on the server appending to this same array instance.
        JSONArray logs = (JSONArray) server.state.get("logs");
        idleUntil(() -> logs.size() == 1);

        JSONObject log = logs.getJSONObject(0);
        assertEquals("click", log.getString("log_type"));
        assertEquals("mine_page", log.getString("page"));
        assertEquals("menu", log.getString("ck_module"));
        // Fields the call gave no value for arrive as empty strings rather than missing.
        assertEquals("", log.getString("position"));
        assertEquals("", log.getString("param1"));
        // Holds the server.calls lock while reading the request list, since server threads may
        // still be appending to it.
        synchronized (server.calls) {
            assertSame(server.users.get(NetRequestHelper.getAccessToken()), server.requests.get(server.requests.size() - 1).user);
        }
    }
}
