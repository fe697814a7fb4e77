/*
 * Stand-in for the Taobao sign-in SDK's session (com.ali.auth, not served): the signed-in Taobao
 * user as the app reads it.
 */
package com.ali.auth.third.core.model;

public class Session {
    public String userid;
    public String nick;
    public String avatarUrl;
}
