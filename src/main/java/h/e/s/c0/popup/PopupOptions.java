/*
 * Three parallel arrays describing three options: string resource ids for the labels and theme
 * attribute ids for the icons. The same index pairs a label with its icon.
 */
package h.e.s.c0.popup;

import app.res.ResourceIds3;
import com.lorrafen.sudoku.R;

public final class PopupOptions {
    public static final Integer[] LABEL_IDS = {ResourceIds3.first_option_label, ResourceIds3.second_option_label, ResourceIds3.third_option_label};
    public static final Integer[] ICON_IDS = {R.attr.first_option_icon, R.attr.second_option_icon, R.attr.third_option_icon};

    public static final Integer[] getIconIds() {
        return ICON_IDS;
    }

    public static final Integer[] getLabelIds() {
        return LABEL_IDS;
    }
}
