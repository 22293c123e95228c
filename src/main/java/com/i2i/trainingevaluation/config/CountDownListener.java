/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package com.i2i.trainingevaluation.config;

public interface CountDownListener
{
    void onFinishCountDown();
}
