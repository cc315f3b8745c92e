/*
 * Holds string constants for a remote API: a list endpoint URL with a separate debug URL, and
 * operation keys for login and for payment order calls such as prepay, query, confirm and
 * generate.
 */
package com.norvomex.net;

public class IPUtil {

    /**
     * Release and debug URLs are separate constants; nothing in this class chooses between them.
     */
    public static final String API_LIST = "https://api.service.example/api/list";
    public static final String API_LIST_DEBUG = "https://api-debug.service.example/api/list";

    public static final String KEY_WX_LOGIN = "user_login";
    public static final String KEY_WX_PRE_PAY = "pay_payWxOrderLocal";
    public static final String KEY_ALI_PRE_PAY = "pay_payAliOrderLocal";
    public static final String KEY_ORDER_QUERY = "pay_queryOrderLocal";
    public static final String KEY_ORDER_UNCONFIRM = "pay_unConfirmOrder";
    public static final String KEY_ORDER_CONFIRM = "pay_confirmOrder";
    public static final String KEY_PAY_GENERATE_ORDER = "pay_generateOrder";
}
