package top.a1024bytes.mockloc.route.activity;

import android.widget.CompoundButton;

import app.prefs.StringHelper;

class TipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RouteStatusAct this$0;

    TipCheckedListener(RouteStatusAct act) {
        this.this$0 = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Stores the checkbox state under "ssrt" on every change, both checked and unchecked.
        StringHelper.setBoolean("ssrt", isChecked);
    }
}
