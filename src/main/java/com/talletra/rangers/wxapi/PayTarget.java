/*
 * Carries one payment's fields and round-trips them through a pipe-joined string: toString writes
 * nine fields in a fixed order and getPayTarget reads them back by position.
 */
package com.talletra.rangers.wxapi;

public class PayTarget {
    public String orderId = "";
    public String payload = "";
    public String billId = "";
    public String title = "";
    public double price = 0.0;
    public String method = "";
    public int feeValue = 0;
    public String currency = "CNY";
    public String purchaseToken = "";
    public String toString() {
        // A field containing '|' shifts every later field on parse; a null payload is written
        // empty, while other nulls become "null".
        return orderId + "|"
                + (payload == null ? "" : payload) + "|"
                + billId + "|"
                + price + "|"
                + title + "|"
                + method + "|"
                + feeValue + "|"
                + currency + "|"
                +purchaseToken;
    }

    public void getPayTarget(String payTarget) {
        try {
            // Limit -1 keeps trailing empty parts, so "a|b|c|1.0|t|m|0|CNY|" still yields nine
            // entries.
            String[] array = payTarget.split("\\|", -1);
            orderId = array[0];
            payload = array[1];
            billId = array[2];
            // A parse failure or too few parts stops here or later, keeping fields already set and
            // leaving the rest unchanged.
            price = Double.parseDouble(array[3]);
            title = array[4];
            method = array[5];
            feeValue = Integer.parseInt(array[6]);
            currency = array[7];
            purchaseToken = array[8];
        } catch (Exception ignore) {

        }
    }
}
