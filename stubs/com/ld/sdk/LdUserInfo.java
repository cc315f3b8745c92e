/*
 * Filled once by LdSdkManger.
 */
package com.ld.sdk;

/** Stand-in for the LD game SDK (see LdSdkManger): the signed-in account. */
public class LdUserInfo {
    public String uid;
    public String username;
    public String email;
    public String realName;
    public boolean isAdult;
}
