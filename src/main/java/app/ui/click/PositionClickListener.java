/*
 * Forwards a view click to an ItemClickListener together with a position fixed at construction, so
 * a single callback can serve many items, such as rows each built with their own index.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {


    public interface ItemClickListener {
        void onItemClick(final int position, final View view);
    }


    public final ItemClickListener listener;
    public final int position;

    public PositionClickListener(final ItemClickListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override public void onClick(final View v) {
        listener.onItemClick(position, v);
    }
}
