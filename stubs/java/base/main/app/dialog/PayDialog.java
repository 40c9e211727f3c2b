// Stand-in for the billing service (billing is not rebuilt here): it takes no payment and answers
// unpaid, so the pay state stays as it was.
package base.main.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

public class PayDialog extends Dialog {

    public PayDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(getContext());
        message.setPadding(48, 48, 48, 48);
        message.setText("支付服务暂不可用，未完成支付");
        message.setOnClickListener(v -> dismiss());
        setContentView(message);
    }
}
