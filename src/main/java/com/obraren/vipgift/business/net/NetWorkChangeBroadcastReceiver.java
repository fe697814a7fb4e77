/*
 * On each broadcast it checks availability and posts an event on the default EventBus, so
 * subscribers can see the same state posted repeatedly.
 */
package com.obraren.vipgift.business.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obraren.vipgift.base.net.NetworkUtils;
import com.obraren.vipgift.business.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the pages when the network comes back (NetworkChangeEvent 0) or goes (1).
 */
public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetworkChangeEvent(NetworkUtils.isNetworkAvailable(context) ? 0 : 1));
    }
}
