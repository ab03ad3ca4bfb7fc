/*
 * Provides one shared, field-free checked-change listener that hands each toggle to
 * MWFAct.onSwitch with the button and its new state. The static initializer builds the single
 * instance and getInstance returns it, so all callers share one object; the static counters
 * advance on each call.
 */
package top.a1024bytes.mockloc.settings.activity;

import android.widget.CompoundButton;

final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    // Rolling counters whose parity selects between branches.
    private static int sLastIndex;
    private static int sNextIndex;
    private static final SwitchCheckListener sInstance;

    private SwitchCheckListener() {
    }

    public static CompoundButton.OnCheckedChangeListener getInstance() {
        int i = (sNextIndex ^ 99) + ((sNextIndex & 99) << 1);
        sLastIndex = i % 128;
        int i1 = i % 2;
        SwitchCheckListener instance = sInstance;
        int i2 = sLastIndex + 124 - 1;
        sNextIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return instance;
        }
        Object obj = null;
        obj.hashCode();
        return instance;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = sLastIndex + 45;
        sNextIndex = i % 128;
        int i1 = i % 2;
        MWFAct.onSwitch(buttonView, isChecked);
        int i2 = sLastIndex;
        int i3 = (i2 ^ 9) + ((i2 & 9) << 1);
        sNextIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    static {
        SwitchCheckListener instance;
        // The counters are set before the instance is built because the arithmetic below reads
        // sNextIndex; 1 plus 71 gives 72.
        sLastIndex = 0;
        sNextIndex = 1;
        instance = new SwitchCheckListener();
        int i = sNextIndex + 71;
        sLastIndex = i % 128;
        if (i % 2 != 0) {
        }
        // sInstance is final, so this one assignment in the static block fixes the object
        // getInstance returns.
        sInstance = instance;
        int i2 = sLastIndex + 33;
        sNextIndex = i2 % 128;
        int i3 = i2 % 2;
    }
}
