/*
 * Gives fragments a fixed setup order: onCreate stores the host activity as context, onCreateView
 * builds the root view once through inflateView then setupView, and onActivityCreated calls
 * initData once views exist.
 */
package top.a1024bytes.mockloc.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    public Context context;
    /**
     * 根布局View
     * 在onCreateView()中赋值
     * 因此不是final
     */
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context stays null until this runs, so subclasses should not read it earlier.
        context = getActivity();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the first inflated view for later onCreateView calls, so inflateView and setupView
        // run once per fragment instance.
        if (rootView == null) {
            rootView = inflateView(inflater, container, savedInstanceState);
            // Runs after rootView is assigned, so setupView may use findView.
            setupView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so data setup can fill the existing views.
        initData();
    }

    /**
     * 初始化ContentView
     */
    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化ContentView的其他设置
     */
    protected abstract void setupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 查找View
     */
    public final View findView(int id) {
        // Throws NullPointerException if called before onCreateView has set rootView.
        return rootView.findViewById(id);
    }
}
