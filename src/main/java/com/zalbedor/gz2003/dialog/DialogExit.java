/*
 * A PublicDialog with a fixed exit message; its bundle holds no type, so confirming passes "0" to
 * the callback.
 */
package com.zalbedor.gz2003.dialog;

import android.os.Bundle;

/**
 * Asks before leaving the app.
 */
public class DialogExit extends PublicDialog {

    public static DialogExit newInstance() {
        DialogExit dialog = new DialogExit();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public String getMessage() {
        return "确定退出吗？";
    }
}
