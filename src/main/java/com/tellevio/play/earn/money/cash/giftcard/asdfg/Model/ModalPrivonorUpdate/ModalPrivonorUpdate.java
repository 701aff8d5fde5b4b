/*
 * Declares an empty class: it has no fields and no methods.
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalPrivonorUpdate;

public class ModalPrivonorUpdate {
}
