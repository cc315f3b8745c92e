/*
 * Status 0 means entered, -1 not signed in.
 */
package com.ld.sdk.account.api;

/** Stand-in for the LD game SDK (see LdSdkManger). */
public interface EntryCallback {
    void callback(int status, String msg);
}
