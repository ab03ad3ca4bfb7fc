package top.a1024bytes.mockloc.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.prefs.MockInfoRepository;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * One app's mock settings in detail, opened for the package in the "pkgName" extra: its device
 * info, a switch that turns the app's device info on and off (the row's LOCKED column), and a
 * way to edit it (MPI2Act).
 */
public class AMDAct extends TopNavBarAct {
    private String pkgName;
    private CompoundButton enabledSwitch;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_app_mock_detail);
    }

    @Override
    public String getNavTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_mock_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pkgName = getIntent().getStringExtra("pkgName");
        enabledSwitch = (CompoundButton) findView(R.id.amd_enabled);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showRecord();
    }

    private void showRecord() {
        LinearLayout form = (LinearLayout) findView(R.id.spec_form);
        form.removeViews(1, form.getChildCount() - 1);
        TransferRecord record = MockInfoRepository.findByKey(pkgName);
        SpecForm.addText(form, getString(R.string.amd_package), pkgName);
        enabledSwitch.setOnCheckedChangeListener(null);
        enabledSwitch.setEnabled(null != record);
        if (null != record) {
            SpecForm.addText(form, getString(R.string.mock_name), record.getAuthor());
            SpecForm.addText(form, getString(R.string.mock_device_id), record.getLabel());
            SpecForm.addText(form, getString(R.string.mock_pnumber), record.getPath());
            SpecForm.addText(form, getString(R.string.mock_vsdcard), record.getUrl());
            SpecForm.addText(form, getString(R.string.mock_data), record.getNote());
            enabledSwitch.setChecked(record.isEnabled());
        }
        enabledSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                MockInfoRepository.enable(pkgName);
            } else {
                MockInfoRepository.disable(pkgName);
            }
        });
        SpecForm.addButton(form, getString(R.string.amd_edit), v -> {
            Intent intent = new Intent(this, MPI2Act.class);
            intent.putExtra("pkgName", pkgName);
            startActivity(intent);
        });
    }
}
