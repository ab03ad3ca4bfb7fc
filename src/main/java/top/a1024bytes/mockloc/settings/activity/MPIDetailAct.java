package top.a1024bytes.mockloc.settings.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jdeferred.DeferredManager;
import org.jdeferred.impl.DefaultDeferredManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.prefs.CpuInfo;
import app.prefs.MockInfoRepository;
import app.prefs.StorageVolumes;
import app.prefs.ToastUtils;
import app.prefs.TransferRecord;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;
import util.DeviceInfoHelper;

/**
 * This device's own parameters, read off the main thread; a tap on a value copies it, and "use"
 * writes this device's values into the app's app_mock row (the package in the "pkgName" extra).
 */
public class MPIDetailAct extends TopNavBarAct {
    private final DeferredManager deferred = new DefaultDeferredManager();
    private final Map<Integer, String> values = new LinkedHashMap<Integer, String>();
    private String pkgName;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_device_detail);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.detail_apply);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_form;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pkgName = getIntent().getStringExtra("pkgName");
        getActionButton().setOnClickListener(v -> applyToApp());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        deferred.when(MPIDetailTask.create(this)).done(result -> runOnUiThread(this::showValues));
    }

    /**
     * Off the main thread: reads this device's parameters.
     */
    static void readValues(MPIDetailAct act) {
        Map<Integer, String> read = new LinkedHashMap<Integer, String>();
        read.put(R.string.detail_model, Build.MODEL);
        read.put(R.string.detail_brand, Build.BRAND);
        read.put(R.string.detail_android, Build.VERSION.RELEASE);
        read.put(R.string.mock_device_id, DeviceInfoHelper.getImei(act));
        read.put(R.string.mock_data, DeviceInfoHelper.getAndroidId(act));
        read.put(R.string.detail_mac, DeviceInfoHelper.getMacAddress(act));
        read.put(R.string.detail_ip, DeviceInfoHelper.getLocalIpAddress());
        read.put(R.string.detail_mcc, DeviceInfoHelper.getMcc(act) + "/" + DeviceInfoHelper.getMnc(act));
        read.put(R.string.detail_arch, CpuInfo.getArch());
        read.put(R.string.detail_cpu, CpuInfo.getCpuCount() + " / " + CpuInfo.getMaxFreq());
        read.put(R.string.detail_kernel, CpuInfo.getKernelVersion());
        read.put(R.string.mock_vsdcard, DeviceInfoHelper.getExternalStoragePath());
        read.put(R.string.detail_storage, String.valueOf(StorageVolumes.getStoragePaths()));
        synchronized (act.values) {
            act.values.putAll(read);
        }
    }

    private void showValues() {
        LinearLayout form = (LinearLayout) findView(R.id.spec_form);
        synchronized (values) {
            for (Map.Entry<Integer, String> entry : values.entrySet()) {
                TextView value = SpecForm.addText(form, getString(entry.getKey()), entry.getValue());
                value.setOnTouchListener(DetailTouchListener.create(this));
            }
        }
    }

    /**
     * Lifting a finger off a value copies it.
     */
    static boolean handleDetailTouch(MPIDetailAct act, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextView) view).getText()));
            ToastUtils.show(act.getString(R.string.copied));
        }
        return false;
    }

    /**
     * Writes this device's model, device id, Android ID and storage path into the app's row.
     */
    private void applyToApp() {
        TransferRecord record = MockInfoRepository.findByKey(pkgName);
        if (null == record) {
            MockInfoRepository.add(pkgName);
            record = MockInfoRepository.findByKey(pkgName);
        }
        synchronized (values) {
            MockInfoRepository.updateDetails(pkgName, values.get(R.string.mock_data), values.get(R.string.detail_model),
                    record.getPath(), values.get(R.string.mock_vsdcard), values.get(R.string.mock_device_id),
                    System.currentTimeMillis(), record.getToken());
        }
        ToastUtils.show(getString(R.string.detail_applied));
    }
}
