/*
 * Holds the slider's range, step and position, keeping a percentage and a pot in step. setProgress
 * derives the pot from a percentage and setCurrentPot derives the percentage from a pot. A change
 * flag, cleared on read, lets the view report each change once.
 */
package com.melsaro.mobilepoker.ui.table.customViews.slider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

final class SliderStateController {
    private long maxValue = 100;
    private long currentPot = 0;
    private long minValue = 0;
    private long segmentValue = 0;
    private double currentPercent = 0;
    private boolean potChanged = false;

    void setMax(final long max) {
        this.maxValue = max;
    }

    void setMin(final long min) {
        this.minValue = min;
    }

    void setSegmentValue(final long segmentValue) {
        this.segmentValue = segmentValue;
    }

    void setProgress(double progress) {
        if (progress < 0 || progress > 100) {
            throw new IllegalStateException("Must be between 0 and 100! progress: " + progress);
        }

        // Compares percentages before snapping, so two percents that snap to the same pot still
        // count as a change.
        potChanged = currentPercent != progress;
        currentPercent = progress;

        // Above 95 snaps to the maximum and below 1.5 to the minimum. In between, for example, min
        // 10, max 110, segment 20 and 37 percent give 37 + 10 = 47, rounded down to 40.
        if (currentPercent > 95) {
            currentPercent = 100;
            currentPot = maxValue;
        } else if (currentPercent < 1.5) {
            currentPercent = 0;
            currentPot = minValue;
        } else {
            currentPot = (long) (currentPercent * (maxValue - minValue) / 100) + minValue;
            currentPot = Math.min(currentPot, maxValue);
            if (segmentValue != 0) {
                // Rounds down to a multiple of segmentValue counted from zero, not from minValue.
                currentPot = currentPot - (currentPot % segmentValue);
            }
        }
    }

    double getCurrentPercent() {
        return currentPercent;
    }

    void setCurrentPot(final long pot) {
        potChanged = currentPot != pot;

        long potChecked = pot;

        // Out-of-range pots are reported to Crashlytics and clamped rather than thrown.
        if (potChecked > maxValue) {
            FirebaseCrashlytics.getInstance().recordException(new MaxPotIllegalStateException(maxValue, minValue, potChecked));
            potChecked = maxValue;
        }

        if (potChecked < minValue) {
            FirebaseCrashlytics.getInstance().recordException(new MinPotIllegalStateException(maxValue, minValue, potChecked));
            potChecked = minValue;
        }

        // An empty range counts as full, which avoids dividing by zero.
        if (maxValue == minValue) {
            currentPercent = 100;
        } else {
            currentPercent = ((double) (potChecked - minValue)) / (maxValue - minValue) * 100;
        }

        currentPot = potChecked;
    }

    long getCurrentPot() {
        return currentPot;
    }

    public boolean checkIfPotChangedAndReset() {
        final boolean pot = potChanged;
        potChanged = false;
        return pot;
    }
}
