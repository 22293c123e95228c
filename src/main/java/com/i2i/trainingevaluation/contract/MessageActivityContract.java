/*
 * View contract for the message screen: setup, then a result message after saving.
 */
package com.i2i.trainingevaluation.contract;

public interface MessageActivityContract
{
    interface View
    {
        void initView();

        void afterSavedSignedDetails(String message);
    }
}
