/*
 * Read by showChargeView: orderId, amount, productId.
 */
package com.ld.sdk;

/** Stand-in for the LD game SDK (see LdSdkManger): what a charge asks for. */
public class LdPayInfo {
    public String orderId;
    public String amount;
    public String productId;
    public String productDesc;
    public String productName;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;
}
