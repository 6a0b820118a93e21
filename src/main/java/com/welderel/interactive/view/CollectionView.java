/*
 * Extends BaseView with one callback that delivers a list of Collection items.
 */
package com.welderel.interactive.view;

import com.welderel.commom.base.BaseView;
import com.welderel.interactive.entity.Collection;

import java.util.List;

public interface CollectionView  extends BaseView {
    void showSubscription(List<Collection> collection);
}
