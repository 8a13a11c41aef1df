/*
 * Contract for response beans: a success flag and a message.
 */
package com.gd.baselib.base;

interface BaseAPIBean {
    boolean isSucceed();

    String getMessage();
}
