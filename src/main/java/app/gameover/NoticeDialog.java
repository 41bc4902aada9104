/*
 * Shows a one-button notice with a text resource and logs its dismissal. Factory.newInstance
 * stores the message id and a state string in the arguments. onViewCreated reads them back, sets
 * the message, and gives the button a DismissClickListener that logs the video timeout with that
 * state and dismisses the dialog. Views are found through a per-view cache that onDestroyView
 * empties.
 */
package app.gameover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrafen.sudoku.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoticeDialog extends androidx.fragment.app.DialogFragment {
    public static final Factory Factory = new Factory(null);
    public HashMap viewCache;

    
    public static final class Factory {
        @NotNull
        public final NoticeDialog newInstance(int i, @Nullable String str) {
            NoticeDialog noticeDialog = new NoticeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("dlg_message_id", i);
            bundle.putString("cach_state", str);
            noticeDialog.setArguments(bundle);
            noticeDialog.setStyle(1, 0);
            return noticeDialog;
        }

        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_notice, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Without arguments the message keeps its layout text and the button gets no listener.
        if (arguments != null) {
            int i = arguments.getInt("dlg_message_id");
            String string = arguments.getString("cach_state");
            ((TextView) findCachedViewById(R.id.alertMessage)).setText(i);
            ((Button) findCachedViewById(R.id.alertButton)).setOnClickListener(new DismissClickListener(string, this));
        }
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Uses the same id cache as GameOverDialog: it returns null when there is no view, and a
     * failed lookup is retried on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is gone stops the next view from getting stale views.
        clearFindViewByIdCache();
    }
}
