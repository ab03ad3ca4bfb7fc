package top.a1024bytes.mockloc.settings.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.R;

/**
 * Rows of the device-info screens' lists: an optional icon, a title, a summary and, when a switch
 * listener is set, a switch whose tag is the row.
 */
public class SpecRowAdapter extends BaseAdapter {

    /**
     * One row; key names the thing it stands for (a package, a BSSID, a record id).
     */
    public static class Row {
        public String key;
        public String title;
        public String summary;
        public Drawable icon;
        public boolean checked;

        public Row(String key, String title, String summary) {
            this.key = key;
            this.title = title;
            this.summary = summary;
        }
    }

    private final Context context;
    private final List<Row> rows = new ArrayList<Row>();
    private CompoundButton.OnCheckedChangeListener switchListener;

    public SpecRowAdapter(Context context) {
        this.context = context;
    }

    public void setRows(List<Row> newRows) {
        rows.clear();
        rows.addAll(newRows);
        notifyDataSetChanged();
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        this.switchListener = listener;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Row getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spec_row, parent, false);
        }
        Row row = rows.get(position);
        ImageView icon = (ImageView) view.findViewById(R.id.row_icon);
        icon.setVisibility(row.icon == null ? View.GONE : View.VISIBLE);
        icon.setImageDrawable(row.icon);
        ((TextView) view.findViewById(R.id.row_title)).setText(row.title);
        ((TextView) view.findViewById(R.id.row_summary)).setText(row.summary);
        CompoundButton toggle = (CompoundButton) view.findViewById(R.id.row_switch);
        toggle.setOnCheckedChangeListener(null);
        toggle.setVisibility(switchListener == null ? View.GONE : View.VISIBLE);
        toggle.setTag(row);
        toggle.setChecked(row.checked);
        toggle.setOnCheckedChangeListener(switchListener);
        return view;
    }
}
