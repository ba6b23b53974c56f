package com.viterbi.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Stand-in for the maker's base fragment: binds the layout of onSetLayoutId() as BaseActivity does. */
public abstract class BaseFragment<B, P extends BasePresenter> extends Fragment {
    protected B binding;
    protected Activity mContext;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public void bindEvent() {
    }

    public void onClickCallback(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.bind(this, root);
        initView();
        bindEvent();
        return root;
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }
}
