/*
 * Receives the confirmed dialog's type as a decimal string.
 */
package com.zalbedor.gz2003.entity;

/**
 * Called by a dialog when the user confirms it.
 */
public interface IDialogCallBack {
    void ok(String data);
}
