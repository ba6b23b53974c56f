package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Replacement of the maker's document screen: the privacy policy or the user agreement ("type"),
 * written for the app and company named in the extras.
 */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum Type {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appName = getIntent().getStringExtra("replayAppName");
        String companyName = getIntent().getStringExtra("replayCompanyName");
        String appPrivacy = getIntent().getStringExtra("app_privacy");
        boolean privacy = Type.privacy.name().equals(getIntent().getStringExtra("type"));
        String text = privacy
                ? "《" + appName + "隐私政策》\n\n" + companyName + "(以下简称“我们”)重视您的个人信息。本政策说明"
                + appName + "收集哪些信息、如何使用和保护这些信息,以及您享有的权利。"
                : "《" + appName + "用户协议》\n\n本协议是您与" + companyName + "之间关于使用" + appName
                + "的约定。使用本应用即表示您已阅读并同意本协议。";
        if (privacy && appPrivacy != null) {
            text += "\n\n" + appPrivacy;
        }
        TextView textView = new TextView(this);
        textView.setPadding(40, 40, 40, 40);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
