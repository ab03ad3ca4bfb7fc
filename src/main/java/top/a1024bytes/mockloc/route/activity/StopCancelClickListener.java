package top.a1024bytes.mockloc.route.activity;

import android.view.View;

class StopCancelClickListener implements View.OnClickListener {
    final RouteStatusAct this$0;

    StopCancelClickListener(RouteStatusAct act) {
        this.this$0 = act;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog returned by getStopDialog; the click does nothing else.
        RouteStatusAct.getStopDialog(this.this$0).dismiss();
    }
}
