/*
 * Startup screen. onCreate sets the layout and presenter, then checks whether the privacy terms
 * were already accepted. If they were not, a dialog asks; acceptance, or a previous acceptance,
 * calls presenter.onPermissionGranted. toMain, which LauncherView declares for the presenter to
 * call, first initialises the ad manager and then shows a splash in the container view. Only when
 * the splash finishes does it open MainActivity and finish this screen. While the ad manager
 * reports touches as blocked, the masker view swallows them.
 */
package com.seldelix.new_wallpaper_11.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.common.App;
import com.seldelix.new_wallpaper_11.databinding.ActivityLauncherBinding;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);

        // The presenter has to exist before permissionsCheck runs, because both of its branches
        // end up calling presenter.onPermissionGranted.
        createPresenter(new LauncherPresenterImpl(this));//实例化presenter

        permissionsCheck();
    }

    /**
     * 权限验证函数
     */
    private void permissionsCheck() {
        // Acceptance is stored through PrivacyUtils, so the dialog appears only until the user has
        // agreed once.
        if (!PrivacyUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.onPermissionGranted();
        }
    }

    /**
     * 展示权限说明对话框
     */
    private void showPermissionsDialog() {

        Dialog privacyDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The extras tell the terms screen which page to show and which names to fill in.
                // Only the privacy page also receives the channel type and the privacy value from
                // App.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "热啦啦壁纸");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "热啦啦壁纸");
                startActivity(intent);

            }

            @Override
            public void onRefuse() {
                //拒绝
                VTBApplication.getInstance().onPrivacyRefused();
            }

            @Override
            public void onAgree() {
                //同意
                VTBApplication.getInstance().onPrivacyAgreed();
                // The application is notified, startup continues, and then the agreed flag is
                // saved so that the next launch skips the dialog.
                presenter.onPermissionGranted();
                PrivacyUtils.setAgreed(LauncherActivity.this, true);//设置用户已经点击确认协议和隐私
            }
        });

        // Showing a dialog on an activity that is finishing can fail for lack of a valid window,
        // so the dialog is skipped in that case.
        if (!mContext.isFinishing())
            privacyDialog.show();
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so views under the masker get no touches
                // while the ad manager blocks them; returning false lets the event through.
                if (!AdManager.getInstance().isTouchBlocked())
                    return false;

                return true;
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // The splash can be requested only after initialisation reports it is finished, which is
        // why start runs from this callback.
        AdManager.getInstance().init(this, App.channelType,
                new AdManager.InitCallback(){
                    @Override
                    public void onInitFinished() {
                        start();
                    }
                });
    }

    private void start() {
        AdManager.getInstance().showSplash(this, binding.container,
                new AdManager.SplashCallback() {
                    @Override
                    public void onSplashFinished() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the launcher from the back stack, so Back in
                        // MainActivity does not return here.
                        finish();
                    }
                });
    }
}
