/*
 * Callback contract that reports an outcome as either an error message or a success message.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg;

public interface CBack{
    void error(String msg);

    void success(String msg);
}
