package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the maker's consent dialog: its text, the two document links, refuse and agree. */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onPrivacyClick();

        void onAgreementClick();

        void onRefuse();

        void onAgree();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("请阅读并同意隐私政策和用户协议。");
        layout.addView(text);
        String[] labels = {"《隐私政策》", "《用户协议》", "不同意", "同意"};
        Runnable[] actions = {callback::onPrivacyClick, callback::onAgreementClick, callback::onRefuse, callback::onAgree};
        for (int i = 0; i < 4; i++) {
            Button button = new Button(context);
            button.setText(labels[i]);
            Runnable action = actions[i];
            boolean close = i > 1;
            button.setOnClickListener(v -> {
                if (close) {
                    dismiss();
                }
                action.run();
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
