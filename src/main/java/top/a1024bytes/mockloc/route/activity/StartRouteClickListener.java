package top.a1024bytes.mockloc.route.activity;

import android.view.View;

class StartRouteClickListener implements View.OnClickListener {
    final RouteStatusAct this$0;

    StartRouteClickListener(RouteStatusAct act) {
        this.this$0 = act;
    }

    @Override
    public void onClick(View view) {
        this.this$0.textDialog.dismiss();
        // The text dialog is closed before startRoute runs with the getPkgName value.
        this.this$0.startRoute(RouteStatusAct.getPkgName(this.this$0));
    }
}
