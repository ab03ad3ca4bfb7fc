/*
 * Gives the context menu the adapter position of the long-pressed row. showContextMenuForChild
 * stores that position in contextInfo, and the framework reads it back through getContextMenuInfo
 * while it builds the menu.
 */
package top.a1024bytes.mockloc.base.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

/**
 * A RecyclerView whose context menu tells the position of the long-pressed row.
 */
public class ContextMenuRecyclerView extends RecyclerView {
    /**
     * Null until the first accepted long press; after that it keeps the last recorded position.
     */
    private ContextInfo contextInfo;

    public static class ContextInfo implements ContextMenu.ContextMenuInfo {
        public final int position;

        ContextInfo(int position) {
            this.position = position;
        }
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        int position = getChildAdapterPosition(originalView);
        // RecyclerView reports NO_POSITION (-1) for a view that has no bound adapter row, so no
        // menu opens and contextInfo keeps its old value.
        if (position < 0) {
            return false;
        }
        // This must be set before the super call, because that call builds the menu and reads
        // getContextMenuInfo; set afterwards, the menu would see the previous row.
        contextInfo = new ContextInfo(position);
        return super.showContextMenuForChild(originalView);
    }
}
