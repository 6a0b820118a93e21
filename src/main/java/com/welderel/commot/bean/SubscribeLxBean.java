/*
 * Wrapper whose data field holds a single ArticlesBean.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class SubscribeLxBean implements Serializable {
    public ArticlesBean data;
}
