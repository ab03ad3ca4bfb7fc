package top.a1024bytes.mockloc.settings.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.prefs.AppFileStore;
import app.prefs.BitmapUtils;
import app.prefs.ErrorLogger;
import app.prefs.FileUtils;
import app.prefs.ToastUtils;
import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

/**
 * Crops a picture for one app (the "pkgName" extra): pick it, choose 1:1 or 16:9, rotate, and
 * "save" crops it off the main thread into the app's files/appmif/{pkgName}/image.png.
 */
public class CropAct extends TopNavBarAct {
    private static final int REQUEST_PICK = 1501;
    private String pkgName;
    private ImageView preview;
    private String sourcePath;
    private boolean square = true;
    private int rotation;
    private String savedPath;

    @Override
    public String getSubtitle() {
        return getString(R.string.title_crop);
    }

    @Override
    public String getNavTitle() {
        return getString(R.string.mock_save);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_form;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        pkgName = getIntent().getStringExtra("pkgName");
        LinearLayout form = (LinearLayout) findView(R.id.spec_form);
        SpecForm.addButton(form, getString(R.string.crop_pick), CropActClickListener.create(this));
        SpecForm.addButton(form, getString(R.string.crop_square), CropRatioListener.create(this, true));
        SpecForm.addButton(form, getString(R.string.crop_wide), CropRatioListener.create(this, false));
        SpecForm.addButton(form, getString(R.string.crop_rotate), CropRotateListener.create(this));
        preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        form.addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        getActionButton().setOnClickListener(v -> {
            if (null == sourcePath) {
                ToastUtils.show(getString(R.string.crop_none));
                return;
            }
            new Thread(CropRunnable.createRunnable(this)).start();
        });
    }

    /**
     * "Pick": a picture from the gallery.
     */
    static void onPickClick(CropAct act, View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        act.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || null == data || null == data.getData()) {
            return;
        }
        File copy = new File(getCacheDir(), "crop_source");
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(copy);
            FileUtils.copyStream(in, out);
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        }
        sourcePath = copy.getAbsolutePath();
        rotation = 0;
        showPreview();
    }

    private Bitmap cropped() {
        Bitmap bitmap = BitmapUtils.loadBitmapSafely(sourcePath, rotation, true);
        return square ? BitmapUtils.cropToRatio(bitmap, 1, 1, true) : BitmapUtils.cropToRatio(bitmap, 16, 9, true);
    }

    private void showPreview() {
        if (null != sourcePath) {
            preview.setImageBitmap(cropped());
        }
    }

    /**
     * The ratio: square (1:1) or wide (16:9).
     */
    static void onRatioClick(CropAct act, boolean square, View view) {
        act.square = square;
        act.showPreview();
    }

    /**
     * "Rotate": a quarter turn more.
     */
    static void onRotateClick(CropAct act, View view) {
        act.rotation = (act.rotation + 90) % 360;
        act.showPreview();
    }

    /**
     * Off the main thread: the cropped picture goes to the app's folder.
     */
    static void applyCrop(CropAct act) {
        File folder = AppFileStore.getOrCreateFile(act.pkgName, "image");
        String path = new File(folder, "image.png").getAbsolutePath();
        if (BitmapUtils.saveAsPng(act.cropped(), path)) {
            act.savedPath = path;
            act.runOnUiThread(() -> ToastUtils.show(act.getString(R.string.crop_saved)));
        }
    }
}
