package app.prefs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.BaseFragment;

/**
 * The mine tab: the account and the way to every settings screen.
 */
public class AppSettings extends BaseFragment {

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    protected void setupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
