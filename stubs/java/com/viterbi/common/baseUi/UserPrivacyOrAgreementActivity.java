package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the maker's document screen: the privacy policy or user agreement ("type") for the names given. */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum Type {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app = getIntent().getStringExtra("replayAppName");
        String company = getIntent().getStringExtra("replayCompanyName");
        String extra = getIntent().getStringExtra("app_privacy");
        TextView text = new TextView(this);
        text.setText(Type.privacy.name().equals(getIntent().getStringExtra("type"))
                ? "《" + app + "隐私政策》\n\n" + company + "重视您的个人信息与隐私。\n\n" + (extra == null ? "" : extra)
                : "《" + app + "用户协议》\n\n本协议是您与" + company + "之间关于使用" + app + "的约定。");
        setContentView(text);
    }
}
