package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import top.a1024bytes.mockloc.settings.activity.AMDAct;

/**
 * Dialog with a check box whose state is stored under preferenceKey, plus two buttons; only the
 * button held in detailButton opens AMDAct.
 */
public class PackageActionDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // Counters whose parity keeps the trap branches below unreachable.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private CheckBox agreeCheck;
    private TextView detailButton;
    private TextView confirmButton;
    private Context context;
    private String packageName;
    private String preferenceKey;

    /**
     * pkgName is forwarded to AMDAct as the "pkgName" extra; agreeKey is the preference key
     * written whenever the check box changes.
     */
    public PackageActionDialog(Context context, String pkgName, String agreeKey) {
        super(context);
        try {
            this.context = context;
            this.packageName = pkgName;
            this.preferenceKey = agreeKey;
            setupViews(context);
        } catch (RuntimeException e) {
            throw e;
        }
    }

    private void setupViews(Context context) {
        View resultView = LayoutInflater.from(context).inflate(2130903140, null);
        int counter = oddCounter;
        evenCounter = ((counter & 53) + (counter | 53)) % 128;
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(resultView);
        // Back key and outside touch both dismiss without writing the preference.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        counter = oddCounter;
        evenCounter = (((counter | 33) << 1) - (counter ^ 33)) % 128;
        this.agreeCheck = (CheckBox) resultView.findViewById(2131558935);
        counter = evenCounter;
        oddCounter = (((counter | 103) << 1) - (counter ^ 103)) % 128;
        this.detailButton = (TextView) resultView.findViewById(2131558925);
        this.confirmButton = (TextView) resultView.findViewById(2131558924);
        counter = oddCounter;
        evenCounter = (((counter | 7) << 1) - (counter ^ 7)) % 128;
        this.agreeCheck.setOnCheckedChangeListener(this);
        this.confirmButton.setOnClickListener(this);
        oddCounter = (evenCounter + 3) % 128;
        this.detailButton.setOnClickListener(this);
        oddCounter = (evenCounter + 116 - 1) % 128;
    }

    @Override
    public void onClick(View v) {
        int counter = oddCounter;
        evenCounter = (((counter | 59) << 1) - (counter ^ 59)) % 128;
        // The button held in confirmButton only dismisses; nothing is saved here because the check
        // box already saved its state on each change.
        if (v.getId() == 2131558924) {
            counter = oddCounter;
            evenCounter = ((counter ^ 111) + ((counter & 111) << 1)) % 128;
            dismiss();
            counter = evenCounter;
            oddCounter = (((counter | 43) << 1) - (counter ^ 43)) % 128;
        } else if (v.getId() == 2131558925) {
            // The dialog is dismissed before AMDAct starts, and the package name travels with the
            // intent.
            dismiss();
            Intent intent = new Intent();
            counter = evenCounter;
            oddCounter = ((counter ^ 17) + ((counter & 17) << 1)) % 128;
            intent.setClass(this.context, AMDAct.class);
            intent.putExtra("pkgName", this.packageName);
            this.context.startActivity(intent);
            counter = oddCounter;
            evenCounter = (((counter | 49) << 1) - (counter ^ 49)) % 128;
        }
        evenCounter = (oddCounter + 96 - 1) % 128;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int counter = evenCounter;
        oddCounter = (((counter & 73) << 1) + (counter ^ 73)) % 128;
        // Each toggle is written at once, so the stored value follows the last change even if the
        // dialog is then cancelled.
        if (buttonView.getId() == 2131558935) {
            counter = (evenCounter + 110) - 1;
            oddCounter = counter % 128;
            if (counter % 2 != 0) {
                StringHelper.setBoolean(this.preferenceKey, isChecked);
            } else {
                StringHelper.setBoolean(this.preferenceKey, isChecked);
                Object obj = 62 / 0;
            }
        }
        counter = (evenCounter + 112) - 1;
        oddCounter = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
