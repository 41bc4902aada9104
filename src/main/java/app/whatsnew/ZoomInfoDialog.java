/*
 * Shows a paged tutorial about zooming as a dialog fragment and reports the user's progress
 * through ZoomTutorialTracker. onCreate stamps startTime, sends the show event and marks the
 * tutorial seen in WhatsNewPrefs; every later event carries whole seconds counted from that stamp.
 * onViewCreated attaches a TutorialPagerAdapter to the ViewPager, links the tab strip, and wires
 * the next and back buttons plus a page listener that toggles the buttons and arrows. Dismissing
 * sends a close event with the 1-based page unless the try-now path has already reported the exit.
 */
package app.whatsnew;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.EventTracker;
import app.debug.BaseDialogFragment;
import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.res.ResourceIds3;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZoomInfoDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on first lookup and cleared in onDestroyView, so views from a destroyed layout are
     * never handed out.
     */
    public HashMap _$_findViewCache;
    public final TutorialPagerAdapter adapter;
    /**
     * Wall-clock milliseconds taken in onCreate; elapsedSeconds measures from here.
     */
    public long startTime;
    public final ZoomTutorialTracker tracker;
    /**
     * Stays true until the try-now button is pressed; while it is true, onDismiss sends a close
     * event.
     */
    public boolean shouldTrackPage = true;

    public static final class Companion extends BaseDialogFragment.FragmentLauncher<ZoomInfoDialog> {
        public Companion() {
            super(ZoomInfoDialogConstructor.INSTANCE);
        }

        public final void show(@NotNull androidx.fragment.app.FragmentActivity activity) {
            Bundle bundle = new Bundle();
            bundle.putInt("dlg_layout_id", R.layout.dialog_zoom_info);
            show(activity, "zoom_info_dialog", bundle);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ZoomInfoDialog() {
        // The tracker is fixed at construction and sends through the shared EventTracker instance.
        this.tracker = new WhatsNewAnalyticsTracker(EventTracker.getInstance());
        this.adapter = new TutorialPagerAdapter();
    }

    // seconds since the dialog was created
    public final long elapsedSeconds() {
        // Integer division truncates, so 2,999 ms gives 2 seconds.
        return (System.currentTimeMillis() - this.startTime) / 1000;
    }

    /**
     * Static accessors through which the anonymous listeners below read the adapter, tracker and
     * elapsed time, and clear shouldTrackPage.
     */
    public static final TutorialPagerAdapter access$getAdapter$p(ZoomInfoDialog zoomInfoDialog) {
        return zoomInfoDialog.adapter;
    }

    public static final long access$elapsedSeconds(ZoomInfoDialog zoomInfoDialog) {
        return zoomInfoDialog.elapsedSeconds();
    }

    public static final ZoomTutorialTracker access$getTracker$p(ZoomInfoDialog zoomInfoDialog) {
        return zoomInfoDialog.tracker;
    }

    public static final void access$setShouldTrackPage$p(ZoomInfoDialog zoomInfoDialog, boolean shouldTrack) {
        zoomInfoDialog.shouldTrackPage = shouldTrack;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // looks up views of the fragment's root once and caches them by id
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            // Before onCreateView runs or after the view is destroyed, getView() is null, so null
            // is returned and nothing is cached.
            View root = getView();
            if (root == null) {
                return null;
            }
            View findViewById = root.findViewById(viewId);
            // A null result is stored too, but it reads back as a miss, so that id is searched
            // again on the next call.
            this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate rather than in a view callback, so the clock keeps running across view
        // recreation.
        this.startTime = System.currentTimeMillis();
        this.tracker.trackZoomShow();
        Context requireContext = requireContext();
        // Marks the tutorial as seen as soon as it is created, whether or not the user reaches the
        // end.
        new WhatsNewPrefs(requireContext).setZoomShown(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_zoom_info, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here makes lookups after a new onCreateView find views in the new
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        // The page is reported 1-based: closing on the first page reads index 0 and sends page 1.
        if (this.shouldTrackPage) {
            ViewPager viewPager = (ViewPager) _$_findCachedViewById(ResourceIds2.view_pager);
            int currentItem = viewPager.getCurrentItem() + 1;
            this.tracker.trackZoomClose(elapsedSeconds(), currentItem);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(ResourceIds2.view_pager);
        viewPager.setAdapter(this.adapter);
        ((TabLayout) _$_findCachedViewById(ResourceIds2.tab_layout)).setupWithViewPager((ViewPager) _$_findCachedViewById(ResourceIds2.view_pager));
        ((Button) _$_findCachedViewById(ResourceIds2.next_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ViewPager pager = (ViewPager) _$_findCachedViewById(ResourceIds2.view_pager);
                int currentItem = pager.getCurrentItem();
                // With a 3-page adapter lastPage is 2, so next advances from index 0 or 1 and ends
                // the tutorial on index 2.
                int lastPage = access$getAdapter$p(ZoomInfoDialog.this).getCount() - 1;
                // On the last page the button acts as try-now; it clears shouldTrackPage before
                // dismiss() so no close event follows.
                if (currentItem == lastPage) {
                    access$getTracker$p(ZoomInfoDialog.this).trackZoomTryNow(access$elapsedSeconds(ZoomInfoDialog.this));
                    access$setShouldTrackPage$p(ZoomInfoDialog.this, false);
                    ZoomInfoDialog.this.dismiss();
                } else if (currentItem < access$getAdapter$p(ZoomInfoDialog.this).getCount() - 1 && currentItem >= 0) {
                    ((ViewPager) _$_findCachedViewById(ResourceIds2.view_pager)).setCurrentItem(currentItem + 1, true);
                }
            }
        });
        ((Button) _$_findCachedViewById(ResourceIds2.back_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ViewPager pager = (ViewPager) _$_findCachedViewById(ResourceIds2.view_pager);
                int currentItem = pager.getCurrentItem();
                // Back does nothing on the first page, where onPageSelected also hides the button.
                if (currentItem > 0) {
                    ((ViewPager) _$_findCachedViewById(ResourceIds2.view_pager)).setCurrentItem(currentItem - 1, true);
                }
            }
        });
        ((ViewPager) _$_findCachedViewById(ResourceIds2.view_pager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View backButton = (Button) _$_findCachedViewById(ResourceIds2.back_button);
                // The back button and the previous arrow appear only after the first page.
                backButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
                View prevArrow = (ImageView) _$_findCachedViewById(ResourceIds2.arrow_prev_image);
                prevArrow.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
                // Reaching the last page sends trackZoomNext and relabels the button try-now;
                // selecting any other page, in either direction, sends trackZoomBack and restores
                // the next label.
                if (position == access$getAdapter$p(ZoomInfoDialog.this).getCount() - 1) {
                    access$getTracker$p(ZoomInfoDialog.this).trackZoomNext(access$elapsedSeconds(ZoomInfoDialog.this));
                    ((Button) _$_findCachedViewById(ResourceIds2.next_button)).setText(ResourceIds3.try_now);
                    ImageView nextArrow = (ImageView) _$_findCachedViewById(ResourceIds2.arrow_next_image);
                    nextArrow.setVisibility(View.GONE);
                } else {
                    access$getTracker$p(ZoomInfoDialog.this).trackZoomBack(access$elapsedSeconds(ZoomInfoDialog.this));
                    ((Button) _$_findCachedViewById(ResourceIds2.next_button)).setText(ResourceIds3.next);
                    ImageView nextArrow = (ImageView) _$_findCachedViewById(ResourceIds2.arrow_next_image);
                    nextArrow.setVisibility(View.VISIBLE);
                }
                // The adapter is told which page is selected after the buttons and arrows are
                // updated.
                access$getAdapter$p(ZoomInfoDialog.this).showPage(position);
            }

            // Only settled page selections are used, so both scroll callbacks are left empty.
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }
}
