package com.viterbi.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.util.PermissionUtil;

import java.lang.reflect.ParameterizedType;

/** Stand-in for the maker's base activity; B is a binding class with a static bind(View). */
public abstract class BaseActivity<B, P extends BasePresenter> extends AppCompatActivity {
    protected B binding;
    protected P presenter;
    protected Activity mContext = this;
    private Dialog loadingDialog;

    public abstract void initView();

    public void bindEvent() {
    }

    public void onClickCallback(View view) {
    }

    public void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        binding = bind(this, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView();
        bindEvent();
    }

    static <B> B bind(Object owner, View root) {
        try {
            ParameterizedType type = (ParameterizedType) owner.getClass().getGenericSuperclass();
            return (B) ((Class<?>) type.getActualTypeArguments()[0]).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void showLoadingDialog() {
        loadingDialog = ProgressDialog.show(this, null, "加载中");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
