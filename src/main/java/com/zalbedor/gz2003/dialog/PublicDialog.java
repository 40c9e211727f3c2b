/*
 * Shows one confirm-or-cancel dialog whose message comes from the integer type in its arguments.
 * newInstance stores the type, setCallBack attaches the listener, and onCreateView binds the
 * message and both buttons. Subclasses may override getMessage to fix their own text.
 */
package com.zalbedor.gz2003.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.entity.IDialogCallBack;

/**
 * A yes/no question chosen by type; confirming calls the callback with the type.
 */
public class PublicDialog extends DialogFragment {

    /**
     * Kept only on this instance and not in the arguments, so a dialog the system recreates has no
     * callback and confirming just dismisses it.
     */
    private IDialogCallBack callBack;

    public static PublicDialog newInstance(int type) {
        PublicDialog dialog = new PublicDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public String getMessage() {
        // Types 2 and 16 have their own questions; any other type, or a missing one read as 0,
        // gets the generic question.
        switch (requireArguments().getInt("type")) {
            case 2:
                return "确定清空历史记录吗？";
            case 16:
                return "确定关闭音乐播放吗？";
            default:
                return "确定继续吗？";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_public, container, false);
        ((TextView) root.findViewById(R.id.message)).setText(getMessage());
        root.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.confirm).setOnClickListener(v -> {
            // Dismisses before calling back and passes the type as text, e.g. type 16 becomes
            // "16".
            dismiss();
            if (callBack != null) {
                callBack.ok(String.valueOf(requireArguments().getInt("type")));
            }
        });
        return root;
    }
}
