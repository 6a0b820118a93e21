/*
 * Forms the order request body. PayActivity serializes it with Gson, so each field name, such as
 * order_type, becomes a JSON key.
 */
package com.welderel.login.pay;

public class PaymentRequest {
    String channel;
    String title;
    String description;
    String order_type;
    public PaymentRequest(String channel, String title, String description, String mOrderType) {
        this.channel = channel;
        this.title = title;
        this.description = description;
        this.order_type = mOrderType;
    }
}
