package app.prefs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.BaseFragment;

/**
 * The mutation tab: the apps whose device info is changed, each opening its own screens.
 */
public class MutationFragment extends BaseFragment {

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mutation, container, false);
    }

    @Override
    protected void setupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
