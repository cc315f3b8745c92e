/*
 * Holds a sign-in record that cannot change and turns it into the JSON that AndroidSdk.getConfig
 * later reads openId from.
 */
package com.talletra.rangers.wxapi.login;

import org.json.JSONException;
import org.json.JSONObject;

/** The player signed in to the game's backend, as stored under sdkUserInfo. */
public class UserInfo {
    private final String openId;
    private final String loginCode;
    private final String unionId;
    private final String accessToken;
    private final String refreshToken;
    private final long loginTime;
    private final boolean isNewUser;

    public UserInfo(String openId, String loginCode, String unionId, String accessToken, String refreshToken,
                    long loginTime, boolean isNewUser) {
        this.openId = openId;
        this.loginCode = loginCode;
        this.unionId = unionId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.loginTime = loginTime;
        this.isNewUser = isNewUser;
    }

    /**
     * The keys match the field names, so openId o1 gives {"openId":"o1",...}; a null string field
     * is left out, because JSONObject.put removes the key for a null value.
     */
    public String toJson() {
        try {
            return new JSONObject()
                    .put("openId", openId)
                    .put("loginCode", loginCode)
                    .put("unionId", unionId)
                    .put("accessToken", accessToken)
                    .put("refreshToken", refreshToken)
                    .put("loginTime", loginTime)
                    .put("isNewUser", isNewUser)
                    .toString();
        } catch (JSONException e) {
            // put throws JSONException only for a null name or a non-finite number, and neither
            // can occur here, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
