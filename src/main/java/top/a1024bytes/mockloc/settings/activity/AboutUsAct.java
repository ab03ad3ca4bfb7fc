/*
 * Supplies an about screen to the TopNavBarAct base: a layout id, a subtitle built by decodeText,
 * and a null nav title. initViews runs the base setup, then binds a click listener to the
 * agreement view. onAgreementClick is a static entry that calls openAgreement, which starts
 * AccountAgreementAct. The static counters stateA and stateB are shared by all these methods and
 * change on each call, so their values depend on call order.
 */
package top.a1024bytes.mockloc.settings.activity;

import app.prefs.AppScanMarker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.base.activity.TopNavBarAct;

@AppScanMarker
public class AboutUsAct extends TopNavBarAct {
    // Branch counters; their parity selects the branches below.
    static int stateA = 0;
    static int stateB = 1;
    /**
     * Subtracted from every character looked up in cipherTable.
     */
    private static int cipherKey = 12;
    private static char[] cipherTable = new char[]{'\u517f', '\u4e9a', '\u621d', '\u4ef8'};
    /**
     * Neither flag is assigned anywhere else in this class, so decodeText always takes its
     * byte-array path.
     */
    private static boolean useSimpleDecode = true;
    private static boolean useTableDecode = true;

    @Override
    protected int getLayoutId() {
        // (a & b) + (a | b) equals a + b, so this is stateA + 65.
        int i = (stateA & 0x41) + (stateA | 0x41);
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 1 / 0;
        }
        return R.layout.activity_about_us;
    }

    @Override
    public String getSubtitle() {
        int i = stateB + 91;
        stateA = i % 128;
        // With useTableDecode set, only the byte array is read, so null is passed for the int and
        // char arrays. intern returns the pooled instance of the result.
        String intern = decodeText(127, new byte[]{-124, -125, -126, -127}, null, null).intern();
        int i2 = (stateA & 0x79) + (stateA | 0x79);
        stateB = i2 % 128;
        return intern;
    }

    @Override
    public String getNavTitle() {
        int i = (stateB ^ 3) + ((stateB & 3) << 1);
        stateA = i % 128;
        int i2 = (stateA & 3) + (stateA | 3);
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // The nav title is null.
        return null;
    }

    @Override
    protected void initViews(Bundle bundle) {
        int i = stateB + 92 - 1;
        stateA = i % 128;
        // The base setup runs before the agreement view is looked up.
        super.initViews(bundle);
        View view = findView(R.id.about_agreement);
        int i2 = ((stateA | 0x11) << 1) - (stateA ^ 0x11);
        stateB = i2 % 128;
        // findView's result is used without a null check, so the layout must contain
        // about_agreement.
        view.setOnClickListener(AboutUsClickListener.create(this));
        if (i2 % 2 == 0) {
            int i3 = 87 / 0;
        }
        int i4 = ((stateA | 0x25) << 1) - (stateA ^ 0x25);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Static bridge that forwards to openAgreement.
     */
    static void onAgreementClick(AboutUsAct act, View view) {
        int i = stateB + 107;
        stateA = i % 128;
        act.openAgreement();
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = (stateB & 0xf) + (stateB | 0xf);
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 55 / 0;
        }
    }

    // Decodes an obfuscated string by reversed lookups into the character table.
    private static String decodeText(int i, byte[] bArr, int[] iArr, char[] cArr) {
        char[] cArr2 = cipherTable;
        int i2 = cipherKey;
        if (useTableDecode) {
            int length = bArr.length;
            char[] cArr3 = new char[length];
            for (int i3 = 0; i3 < length; i3++) {
                // The output is filled back to front: position i3 reads the byte at length - 1 -
                // i3, adds the offset i to get a table index, and subtracts cipherKey. For a
                // two-byte input, output[0] comes from bArr[1]. Each byte plus the offset must
                // fall within the four-entry table.
                cArr3[i3] = (char) (cArr2[bArr[(length - 1) - i3] + i] - i2);
            }
            String result = new String(cArr3);
            int i4 = stateA + 15;
            stateB = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 14 / 0;
            }
            return result;
        }
        // The int array is used only when both flags are false, and here the offset is subtracted
        // rather than added.
        if (!useSimpleDecode) {
            int length3 = iArr.length;
            char[] cArr3 = new char[length3];
            for (int i4 = 0; i4 < length3; i4++) {
                cArr3[i4] = (char) (cArr2[iArr[(length3 - 1) - i4] - i] - i2);
            }
            return new String(cArr3);
        }
        // In this path the char array supplies the indices, again minus the offset.
        int length4 = cArr.length;
        char[] cArr3 = new char[length4];
        for (int i5 = 0; i5 < length4; i5++) {
            int i6 = stateA + 91;
            stateB = i6 % 128;
            cArr3[i5] = (char) (cArr2[cArr[(length4 - 1) - i5] - i] - i2);
            int i7 = stateA + 15;
            stateB = i7 % 128;
            if (i7 % 2 == 0) {
                int length5 = ((Object[]) null).length;
            }
        }
        String result = new String(cArr3);
        int i8 = stateA + 51;
        stateB = i8 % 128;
        return result;
    }

    final void openAgreement() {
        // The intent uses the activity field from the base class as its context.
        Intent intent = new Intent(this.activity, AccountAgreementAct.class);
        int i2 = stateA;
        int i3 = (i2 & 0xb) + (i2 | 0xb);
        stateB = i3 % 128;
        startActivity(intent);
        int i7 = stateA;
        int i8 = (i7 & 3) + (i7 | 3);
        stateB = i8 % 128;
        if (i8 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
