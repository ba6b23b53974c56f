package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Replacement of the maker's consent dialog: the consent text, the two document links, refuse and agree. */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onPrivacyClick();

        void onAgreementClick();

        void onRefuse();

        void onAgree();
    }

    private final LinearLayout layout;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView text = new TextView(context);
        text.setText("欢迎使用!请阅读下面的隐私政策和用户协议,同意后开始使用。");
        layout.addView(text);
        addButton("《隐私政策》", callback::onPrivacyClick, false);
        addButton("《用户协议》", callback::onAgreementClick, false);
        addButton("不同意", callback::onRefuse, true);
        addButton("同意", callback::onAgree, true);
        setContentView(layout);
    }

    private void addButton(String text, Runnable action, boolean close) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (close) {
                dismiss();
            }
            action.run();
        });
        layout.addView(button);
    }
}
