/*
 * Decides whether a touch on the ad counts as a click in the tracked areas. Regions are either the
 * whole render area or corner boxes sized from a dimension resource. onSizeChanged turns them into
 * pixel rects whenever the render size changes, and filterClickEvent tests each touch against
 * those rects, exclusions first. Until the first size change arrives, both rect sets are empty and
 * every touch is rejected.
 */
package ad.click.tracking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import app.sdk.log.Logger2;
import app.safety.module.AdTrackerLog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class AreaClickTracker {
    @NotNull
    public static final Companion Companion = new Companion();
    public final Context context;
    public final Set<? extends RenderRegion> includeRegions;
    public final Set<? extends RenderRegion> excludeRegions;
    public final Set<Rect> includeRects; // Recalculated on render size change
    public final Set<Rect> excludeRects; // Recalculated on render size change
    /**
     * Size the rect sets were last built for; it starts at 0x0 before any size event.
     */
    public RenderSize lastSize;

    public AreaClickTracker(@NotNull Context context, @NotNull Set<? extends RenderRegion> includeRegions,
            @NotNull Set<? extends RenderRegion> excludeRegions) {
        this.context = context;
        this.includeRegions = includeRegions;
        this.excludeRegions = excludeRegions;
        includeRects = new LinkedHashSet<>();
        excludeRects = new LinkedHashSet<>();
        lastSize = new RenderSize(0, 0);
        // An empty include set is only logged: construction still succeeds, but filterClickEvent
        // can then never return true.
        if (includeRegions.isEmpty()) {
            AdTrackerLog.INSTANCE.error("[AreaClick] include regions are not provided");
        } else {
            AdTrackerLog.INSTANCE.info("[AreaClick] include regions: " + TextUtils.join(", ", includeRegions));
        }
        if (!excludeRegions.isEmpty()) {
            AdTrackerLog.INSTANCE.info("[AreaClick] exclude regions: " + TextUtils.join(", ", excludeRegions));
        }
    }

    public AreaClickTracker(@NotNull Context context, @NotNull Set<? extends RenderRegion> includeRegions) {
        this(context, includeRegions, Collections.<RenderRegion>emptySet());
    }

    /**
     * Returns true only for a touch inside some include rect and no exclude rect, so a touch where
     * the two overlap is rejected.
     */
    public final boolean filterClickEvent(@NotNull MotionEvent event) {
        Logger2 log = AdTrackerLog.INSTANCE;
        log.info("[AreaClick] click detected: x=" + event.getX() + ", y=" + event.getY());

        // try click on excludes first
        Rect excludeRect = findRegionContaining(excludeRects, event);
        if (excludeRect != null) {
            log.info("[AreaClick] click in exclude region detected: " + excludeRect);
            return false;
        }

        // check if click is in one of the includes
        Rect includeRect = findRegionContaining(includeRects, event);
        if (includeRect != null) {
            log.info("[AreaClick] click in include region detected: " + includeRect);
            return true;
        }
        return false;
    }

    public final Rect findRegionContaining(Set<Rect> rects, MotionEvent event) {
        Iterator<Rect> iterator = rects.iterator();
        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            // Coordinates are truncated to int, and Rect.contains includes the left and top edges
            // but not the right and bottom ones, so x=99.9 becomes 99 and hits a rect with
            // right=100, while x=100 misses.
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return rect;
            }
        }
        return null;
    }

    public final void onSizeChanged(@NotNull Pair<RenderSize, Rect> data) {
        RenderSize size = data.getFirst();
        Rect rect = data.getSecond();
        // Filter without changes
        if (!Objects.equals(size, lastSize)) {
            // Both sets are rebuilt in full from the regions; if only the second Pair value
            // changes while the size stays equal, the old rects are kept.
            includeRects.clear();
            excludeRects.clear();
            for (RenderRegion region : includeRegions) {
                includeRects.add(resolveRegion(region, size, rect));
            }
            for (RenderRegion region : excludeRegions) {
                excludeRects.add(resolveRegion(region, size, rect));
            }
            lastSize = size;
        }
    }

    public final Rect resolveRegion(RenderRegion region, RenderSize size, Rect rect) {
        int width = size.getWidth();
        int height = size.getHeight();

        if (Objects.equals(region, RenderRegion.EmptyRegion.INSTANCE)) {
            return new Rect(0, 0, width, height);
        }
        if (!(region instanceof RenderRegion.CornerRegion)) {
            // Any region that is neither the empty one nor a corner fails here.
            throw new NoWhenBranchMatchedException();
        }
        Resources resources = context.getResources();
        RenderRegion.CornerRegion cornerRegion = (RenderRegion.CornerRegion) region;
        // Corner box size in pixels from the dimension resource; the passed rect's side on the
        // matching edge widens the box further.
        int offsetInPx = resources.getDimensionPixelSize(cornerRegion.getDimenResId());

        // horizontal 1 is the right side, otherwise the left one
        int left;
        int right;
        if (cornerRegion.getHorizontalAlignment() == 1) {
            // Example with width 1080, offset 100 and rect.right 30: left = 1080 - 100 - 30 = 950
            // and right = 1080; on the left side, with rect.left 10, the box spans 0 to 110.
            left = width - offsetInPx - rect.right;
            right = width;
        } else {
            left = 0;
            right = rect.left + offsetInPx;
        }

        // vertical 1 is the bottom side, otherwise the top one
        int top;
        int bottom;
        if (cornerRegion.getVerticalAlignment() == 1) {
            // Same scheme vertically: height 1920, offset 100 and rect.bottom 40 give 1780 to
            // 1920; on the top side, with rect.top 20, the box spans 0 to 120.
            top = height - offsetInPx - rect.bottom;
            bottom = height;
        } else {
            top = 0;
            bottom = offsetInPx + rect.top;
        }

        return new Rect(left, top, right, bottom);
    }

    public static final class Companion {
        public Companion() {}

        @NotNull
        public final Set<RenderRegion> createDefaultRegions(int cornerRegionSizeId) {
            return SetsKt.<RenderRegion>setOf(
                    new RenderRegion.CornerRegion(0, 0, cornerRegionSizeId),
                    new RenderRegion.CornerRegion(1, 0, cornerRegionSizeId),
                    new RenderRegion.CornerRegion(0, 1, cornerRegionSizeId),
                    new RenderRegion.CornerRegion(1, 1, cornerRegionSizeId));
        }
    }
}
