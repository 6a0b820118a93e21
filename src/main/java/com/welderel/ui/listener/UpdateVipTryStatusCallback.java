/*
 * Single-method callback that receives a status update as one message string.
 */
package com.welderel.ui.listener;

public interface UpdateVipTryStatusCallback
{
    public void updateStatus(String message );

}
