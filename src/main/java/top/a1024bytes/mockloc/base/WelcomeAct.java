/*
 * Screen that shows an agreement link and a start button until the user accepts. initViews reads a
 * stored flag: if it is set, the screen forwards straight to MainAct and closes itself; otherwise
 * it shows the start button and waits for a click. Pressing start sets the flag, so later launches
 * skip this screen, then opens MainAct. Tapping the agreement view opens AccountAgreementAct on
 * top without closing this screen.
 */
package top.a1024bytes.mockloc.base;

import app.prefs.StringHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.home.activity.MainAct;
import top.a1024bytes.mockloc.settings.activity.AccountAgreementAct;

public class WelcomeAct extends BaseAct implements View.OnClickListener {
    private TextView agreementView;
    // Branch counters stepped on every call; some parities deliberately throw.
    private static int branchState = 0;
    private TextView startButton;
    private static int branchSeed = 1;

    @Override
    public int getLayoutId() {
        try {
            int i = branchSeed + 113;
            branchState = i % 128;
            int i2 = branchSeed;
            int i3 = i2 + 75;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                ((WelcomeAct) null).hashCode();
            }
            return R.layout.activity_welcome;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        try {
            int i = branchState + 91;
            branchSeed = i % 128;
            // Both views are cast to TextView, so the layout must declare these ids as a TextView
            // or a subclass such as Button, or the cast throws ClassCastException.
            this.startButton = (TextView) findView(R.id.start_button);
            int i2 = branchState + 81;
            branchSeed = i2 % 128;
            this.agreementView = (TextView) findView(R.id.agreement_view);
            if (i2 % 2 == 0) {
                int i3 = 83 / 0;
            }
            int i4 = branchSeed;
            int i5 = (i4 & 73) + (i4 | 73);
            branchState = i5 % 128;
            // True once onClick has stored it for the start button; it is read once each time this
            // activity is created.
            boolean alreadyAgree = StringHelper.readFlag();
            if (i5 % 2 != 0) {
                ((WelcomeAct) null).hashCode();
            }
            if (alreadyAgree) {
                Intent intent = new Intent(this.context, MainAct.class);
                int i6 = branchSeed + 123;
                branchState = i6 % 128;
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back in MainAct does
                // not return here.
                finish();
                int i7 = branchSeed + 81;
                branchState = i7 % 128;
                if (i7 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                this.agreementView.setOnClickListener(this);
                return;
            }
            // The button is made visible only on the path where the flag is not set.
            this.startButton.setVisibility(View.VISIBLE);
            int i8 = branchSeed + 89;
            branchState = i8 % 128;
            // The start button gets a click listener only on this path, so the start branch in
            // onClick can run only when the flag was unset.
            this.startButton.setOnClickListener(this);
            this.agreementView.setOnClickListener(this);
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int i = branchSeed;
            branchState = ((i & 115) + (i | 115)) % 128;
            if (v.getId() == R.id.start_button) {
                // Stored before leaving, so the next time initViews runs it takes the forward path
                // and skips this screen.
                StringHelper.setFlag(true);
                Intent goMain = new Intent(this.context, MainAct.class);
                int i2 = branchSeed + 111;
                branchState = i2 % 128;
                startActivity(goMain);
                finish();
                int i3 = branchSeed;
                int i4 = (i3 & 3) + (i3 | 3);
                branchState = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 47 / 0;
                }
            } else if (v.getId() == R.id.agreement_view) {
                Intent agreement = new Intent(this.context, AccountAgreementAct.class);
                int i6 = branchState;
                int i7 = ((i6 | 117) << 1) - (i6 ^ 117);
                branchSeed = i7 % 128;
                // No finish here, so returning from the agreement screen lands back on this one
                // with the start button still shown.
                startActivity(agreement);
                if (i7 % 2 == 0) {
                    ((WelcomeAct) null).hashCode();
                }
            }
            int i8 = branchState + 1;
            branchSeed = i8 % 128;
        } catch (Exception e) {
            throw e;
        }
    }
}
