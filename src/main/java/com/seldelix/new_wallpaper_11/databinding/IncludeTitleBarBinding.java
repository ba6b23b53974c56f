package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.TextView;
import com.jylx.rllbz.R;

public class IncludeTitleBarBinding {
    public final TextView ivTitleBack;
    public final TextView tvTitle;

    private IncludeTitleBarBinding(View root) {
        ivTitleBack = root.findViewById(R.id.iv_title_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static IncludeTitleBarBinding bind(View root) {
        return new IncludeTitleBarBinding(root);
    }

    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
