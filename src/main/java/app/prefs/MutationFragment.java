package app.prefs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.BaseFragment;
import top.a1024bytes.mockloc.home.activity.MainAct;
import top.a1024bytes.mockloc.settings.activity.HRAct;
import top.a1024bytes.mockloc.settings.activity.MAIAct;
import top.a1024bytes.mockloc.settings.activity.MPI2Act;
import top.a1024bytes.mockloc.settings.activity.SpecRowAdapter;

/**
 * The mutation tab: the apps whose device info is changed (their app_mock rows), each opening its
 * own screens; "add" chooses the apps, "manage" switches them on and off, "backup" backs up
 * their data (MainAct.startBackup).
 */
public class MutationFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int REQUEST_MOCK_INFO = 1401;
    private SpecRowAdapter adapter;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mutation, container, false);
    }

    @Override
    protected void setupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SpecRowAdapter(getActivity());
        ListView list = (ListView) findView(R.id.mutation_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        findView(R.id.mutation_add).setOnClickListener(this);
        findView(R.id.mutation_manage).setOnClickListener(this);
        findView(R.id.mutation_backup).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadApps();
    }

    /**
     * Lists the app_mock rows, each under its app's label and icon.
     */
    void loadApps() {
        PackageManager pm = getActivity().getPackageManager();
        List<SpecRowAdapter.Row> rows = new ArrayList<SpecRowAdapter.Row>();
        for (Object o : MockInfoRepository.loadAll()) {
            TransferRecord record = (TransferRecord) o;
            String pkgName = record.getTitle();
            String deviceId = record.getLabel();
            SpecRowAdapter.Row row = new SpecRowAdapter.Row(pkgName, pkgName,
                    deviceId == null ? getString(R.string.mutation_unset) : deviceId);
            rows.add(row);
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
                row.title = info.loadLabel(pm).toString();
                row.icon = AppIconLoader.getAppIcon(info, pm, pkgName);
            } catch (PackageManager.NameNotFoundException e) {
                // an app no longer installed keeps its package name
            }
        }
        adapter.setRows(rows);
        findView(R.id.mutation_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mutation_add) {
            startActivity(new Intent(getActivity(), HRAct.class));
        } else if (view.getId() == R.id.mutation_manage) {
            startActivity(new Intent(getActivity(), MAIAct.class));
        } else if (view.getId() == R.id.mutation_backup) {
            ((MainAct) getActivity()).startBackup();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), MPI2Act.class);
        intent.putExtra("pkgName", adapter.getItem(position).key);
        startActivityForResult(intent, REQUEST_MOCK_INFO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MOCK_INFO && resultCode == Activity.RESULT_OK && null != data
                && data.getBooleanExtra("needRefresh", false)) {
            loadApps();
        }
    }
}
