/*
 * Maps indicator item indices to pixel coordinates, and touch points back to indices, from the
 * counts and sizes an Indicator returns. a picks the main-axis coordinate through g or h. Each of
 * those adds a base offset to either c, the main axis, or f, the cross axis, depending on
 * orientation. d swaps the touch axes for vertical indicators so that b always scans along x. e
 * resolves a swipe's position and progress, and it is the only method that writes back to the
 * indicator, through W.
 */
package com.rd.utils;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class CoordinatesUtils {

    // Coordinate of the item at the given position along the indicator's orientation.
    public static int a(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        if (indicator.g() == Orientation.HORIZONTAL) {
            return g(indicator, position);

        } else {
            return h(indicator, position);
        }
    }

    // Index of the item containing the given point, or -1 if none does.
    private static int b(@NonNull Indicator indicator, float x, float y) {
        int count = indicator.c();
        int radius = indicator.m();
        int padding = indicator.s();
        int gap = indicator.h();
        int selectedPosition = 0;
        int width = indicator.g() == Orientation.HORIZONTAL ? indicator.d() : indicator.v();
        // selectedPosition here is the running start edge of each slot. With radius 6, padding 8
        // and gap 4, the slots span x ranges [0,18], [18,38] and [38,58]; a point on a shared edge
        // goes to the lower index because slots are tested in order.
        for (int position = 0; position < count; position++) {
            int addRadius = 0;
            if (position > 0) {
                addRadius += gap;
            } else {
                addRadius += gap / 2;
            }

            int radiusWithSpace = radius * 2 + padding / 2;
            int estimateWidth = selectedPosition + radiusWithSpace + addRadius;
            boolean xBetween = x >= selectedPosition && x <= estimateWidth;
            boolean yBetween = y >= 0 && y <= width;
            if (xBetween && yBetween) {
                return position;
            }
            selectedPosition = estimateWidth;
        }
        // Also returned when count is zero, when the point lies past the last slot, or when y
        // falls outside 0..width.
        return -1;
    }

    // Offset of the item's center along the main axis.
    private static int c(@NonNull Indicator indicator, int position) {
        int count = indicator.c();
        int padding = indicator.s();
        int radius = indicator.m();
        int gap = indicator.h();
        int diameter = radius * 2;
        int radiusToPadding = radius + (padding / 2);
        int radiusWithSpacing = radius + gap + (padding / 2);
        int coordinate = 0;

        // With radius 6, padding 8 and gap 4, the centers fall at 10, 34 and 58: each step adds
        // 10, tests the position, then adds 14.
        for (int i = 0; i < count; i++) {
            coordinate += radiusToPadding;

            if (position == i) {
                return coordinate;
            }

            coordinate += radiusWithSpacing;
        }

        // Reached only when position is outside 0..count-1; the result is then
        // count*(2*radius+gap+2*(padding/2)), plus the diameter for DROP.
        AnimationType animationType = indicator.b();
        if (animationType == AnimationType.DROP) {
            coordinate += diameter;
        }
        return coordinate;
    }

    // Index of the touched item; coordinates are swapped for vertical indicators.
    public static int d(@Nullable Indicator indicator, float x, float y) {
        if (indicator == null) {
            return -1;
        }

        float touchX = x;
        float touchY = y;
        // Any orientation other than HORIZONTAL swaps the axes.
        if (indicator.g() != Orientation.HORIZONTAL) {
            touchX = y;
            touchY = x;
        }

        return b(indicator, touchX, touchY);
    }

    // Resolves the target position and the clamped progress towards it.
    public static Pair<Integer, Float> e(@NonNull Indicator indicator,
                                         int selectedPosition, float progress,
                                         boolean isRightSide) {
        int count = indicator.c();
        int selectingPosition = indicator.q();

        // The right side mirrors the index, so with count 5 an index of 1 becomes 3; the result is
        // then clamped to 0..count-1.
        if (isRightSide) {
            selectedPosition = (count - 1) - selectedPosition;
        }

        if (selectedPosition < 0) {
            selectedPosition = 0;
        } else if (selectedPosition > count - 1) {
            selectedPosition = count - 1;
        }

        // Realigns when selectedPosition is past selectingPosition, or when its neighbour
        // (selectedPosition+1, or selectedPosition-1 on the right side) is still below
        // selectingPosition; both values then equal selectedPosition and the indicator is updated
        // through W.
        if (selectedPosition > selectingPosition || (isRightSide ? selectedPosition - 1 : selectedPosition + 1) < selectingPosition) {
            selectingPosition = selectedPosition;
            indicator.W(selectedPosition);
        }

        boolean isReversePosition = (selectingPosition == selectedPosition);
        boolean isReverseOffset = (progress == 0);

        // Left side, count 5, selected 2, q() 2, progress 0.3: the positions match and progress is
        // non-zero, so the result is (3, 0.3). With q() 3 instead the result is (2, 0.7), and with
        // progress 0 and q() 2 it is (2, 1.0).
        if (isReversePosition && !isReverseOffset) {
            if (isRightSide) {
                selectedPosition--;
            } else {
                selectedPosition++;
            }
        } else {
            progress = 1 - progress;
        }

        // Clamping covers progress passed in outside 0..1, such as 1.2, which flips to -0.2 and
        // becomes 0.
        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }

        return new Pair<>(selectedPosition, progress);
    }

    // Offset along the cross axis; DROP animation needs extra room.
    private static int f(@NonNull Indicator indicator) {
        int radius = indicator.m();
        AnimationType animationType = indicator.b();
        if (animationType == AnimationType.DROP) {
            // Radius 6 gives 18 for DROP and 6 otherwise.
            return radius * 3;
        } else {
            return radius;
        }
    }

    /**
     * Starts from the value of j() and adds c for a horizontal indicator or f for a vertical one;
     * a null indicator gives 0.
     */
    public static int g(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int coordinate = indicator.j();
        coordinate += indicator.g() == Orientation.HORIZONTAL ? c(indicator, position) : f(indicator);
        return coordinate;
    }

    /**
     * Mirrors g: it starts from l() and adds f when horizontal and c otherwise, so for a vertical
     * indicator the result varies with position.
     */
    public static int h(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int coordinate = indicator.l();
        coordinate += indicator.g() == Orientation.HORIZONTAL ? f(indicator) : c(indicator, position);
        return coordinate;
    }
}
