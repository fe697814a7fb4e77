package com.obraren.vipgift.business.utils;

import android.content.Context;

import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The sex the user chose, which personalizes the feeds (0: not chosen).
 */
public class PersonalizationUtils {

    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    public static int getSex(Context context) {
        return PreferenceHelper.getInstance(context).getInt("personalization_sex", 0);
    }

    /** Stores the choice and tells the pages, which reload their feeds. */
    public static void setSex(Context context, int sex) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        prefs.putInt("personalization_sex", sex);
        prefs.commit();
        EventBus.getDefault().post(new PersonalizationEvent(getUserId(context)));
    }

    /** The signed-in user's id, 0 when signed out. */
    public static int getUserId(Context context) {
        UserInfoBean user = NetRequestHelper.getUserInfo();
        return user == null || user.getId() == null ? 0 : user.getId();
    }
}
