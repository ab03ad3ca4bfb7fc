/*
 * Address picker callback for the route editor. When an address is chosen, it stores the address's
 * display string on the RouteEditAct and changes the progress bar's visibility. It then sets the
 * address label from the activity's hint, or from a prompt. It reaches the activity's state only
 * through RouteEditAct's static accessors.
 */
package top.a1024bytes.mockloc.route.activity;

import app.prefs.Address;
import common.AddressPicker;

import android.text.TextUtils;
import android.view.View;

import top.a1024bytes.mockloc.R;

class AddressPickedListener implements AddressPicker.Listener {
    private static int counter = 0;
    private static int shadow = 1;
    /**
     * Activity whose state this listener reads and writes; it is fixed at construction.
     */
    final RouteEditAct this$0;

    AddressPickedListener(RouteEditAct routeEditAct) {
        this.this$0 = routeEditAct;
    }

    @Override
    public void onAddressPicked(Address address) {
        int i = counter;
        int i1 = (i & 81) + (i | 81);
        shadow = i1 % 128;
        // Stored before the hint is read below, so the label refresh sees this pick.
        RouteEditAct.setAddress(this.this$0, address.toDisplayString());
        int i2 = shadow + 85;
        counter = i2 % 128;
        String hint;
        if (i2 % 2 == 0) {
            RouteEditAct.getProgressBar(this.this$0).setVisibility(View.GONE);
            hint = RouteEditAct.getAddressHint(this.this$0);
        } else {
            RouteEditAct.getProgressBar(this.this$0).setVisibility(126);
            hint = RouteEditAct.getAddressHint(this.this$0);
        }
        String text;
        // TextUtils.isEmpty counts both null and an empty string as empty, so either case falls
        // back to the tap_to_search prompt.
        if (TextUtils.isEmpty(hint)) {
            int i3 = counter;
            int i4 = ((i3 | 123) << 1) - (i3 ^ 123);
            shadow = i4 % 128;
            text = this.this$0.getString(R.string.tap_to_search);
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            // The hint is read again here instead of reusing the value checked above.
            text = RouteEditAct.getAddressHint(this.this$0);
        }
        // The label shows the address just stored as the hint, or the prompt when it is empty.
        RouteEditAct.getAddressView(this.this$0).setText(text);
    }
}
