/*
 * Shows a full-width dialog anchored to the bottom of the screen with details for one location,
 * and lets the user copy its coordinates or add or remove it as a favorite. The constructor
 * inflates the layout and wires the click handlers. setInfo stores a LocationInfo and fills every
 * text, including one value computed from info.sourcePoint and info.point by a static method
 * looked up at runtime. updateViews also sets the favorite flag from FavoriteRepository.hasNear,
 * and onClick reads that flag to decide whether to add or delete before it dismisses.
 */
package app.prefs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import top.a1024bytes.mockloc.application.MyApp;

public class LocationInfoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView titleText, copyText, addressText, detailText, coordinateText, labelText;
    private ImageView closeButton;
    private LinearLayout actionLayout;
    private ImageView statusIcon;
    private TextView statusText;
    private LocationInfo info;
    /**
     * Holds the result of the last FavoriteRepository.hasNear check for info.point; onClick reads
     * it to choose between adding and deleting.
     */
    private boolean favorite;
    
    public LocationInfoDialog(Context context) {
        super(context, 2131296411);
        favorite = false;
        this.context = context;
        initViews();
    }
    
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(2130903142, null);
        // Android only accepts window features requested before content is added, so this call has
        // to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        titleText = (TextView) view.findViewById(2131558939);
        copyText = (TextView) view.findViewById(2131558940);
        closeButton = (ImageView) view.findViewById(2131558941);
        addressText = (TextView) view.findViewById(2131558943);
        detailText = (TextView) view.findViewById(2131558944);
        coordinateText = (TextView) view.findViewById(2131558946);
        labelText = (TextView) view.findViewById(2131558947);
        statusIcon = (ImageView) view.findViewById(2131558949);
        statusText = (TextView) view.findViewById(2131558950);
        actionLayout = (LinearLayout) view.findViewById(2131558948);
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width panel at the
        // screen's bottom edge, with its height following its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        
        closeButton.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
        copyText.setOnClickListener(this);
        // setFlags replaces every paint flag with underline alone, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        copyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        copyText.getPaint().setAntiAlias(true);
    }
    
    /**
     * This must run before the action or copy views are clicked, because onClick reads info.
     */
    public void setInfo(LocationInfo info) {
        this.info = info;
        updateViews();
    }
    
    private void updateViews() {
        titleText.setText(info.title);
        addressText.setText(info.address);
        coordinateText.setText(info.coordinates);
        // Longitude is passed before latitude, and onClick formats the same label the same way for
        // the copied text.
        labelText.setText(MyApp.getFormattedString(2131165362, new Object[]{info.point.longitude, info.point.latitude}));
        // The helper class is resolved at runtime; its static method takes both points.
        Object value;
        try {
            // invoke gets a null receiver because the looked-up method is static.
            value = ((Class) ReflectHelper.resolve(6, '\0', 102)).getMethod("\u02ce", GeoPoint.class, GeoPoint.class)
                    .invoke(null, info.sourcePoint, info.point);
        } catch (Throwable t) {
            // Exceptions thrown inside the invoked method arrive wrapped, so the cause is rethrown
            // when present and the caller sees the original error.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(t);
        }
        detailText.setText(MyApp.getFormattedString(2131165346, new Object[]{value}));
        // Status and favorite are always set together, so the icon matches what the next click
        // will do.
        boolean exists = FavoriteRepository.hasNear(info.point);
        if (exists)  {
            favorite = true;
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, 2130837629));
            statusText.setText(2131165371);
        } else {
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, 2130837630));
            statusText.setText(2131165326);
            favorite = false;
        }
    }
    
    @Override
    public void onClick(View v) {
        if ((v.getId() == 2131558941)) {
            dismiss();
        } else if ((v.getId() == 2131558948)) {
            // A flag of false adds the location and true deletes it; the dialog then dismisses, so
            // the icon is never left out of step with the repository.
            if (!favorite) {
                FavoriteRepository.addFavorite(info.address, info.coordinates, info.point);
            } else {
                FavoriteRepository.deleteNear(info.point);
            }
            dismiss();
        } else if ((v.getId() == 2131558940)) {
            try {
                ClipboardManager cm = (ClipboardManager) MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                // If coordinates is "A" and the label formats to "B", the clipboard text is "A
                // (B)".
                String text = String.format(Locale.US, "%s (%s)", info.coordinates, MyApp.getFormattedString(2131165362, new Object[]{info.point.longitude, info.point.latitude}));
                cm.setPrimaryClip(ClipData.newPlainText("text", text));
                ToastUtils.show("已复制到剪切板");
            } catch (Exception e) {
                ToastUtils.show("复制失败，请手工输入");
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
     * sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
