/*
 * Draws a ring of equal arc sections, the first fullSections in the active colour and the rest in
 * the inactive colour. An outer ring draws waitingSections arcs in the primary colour over the
 * first inner slots. setNumberOfSections stores the counts and requests a redraw, and onDraw
 * derives every arc from those counts and the view size. The two padding values are static and
 * reloaded from dimension resources by each instance's constructor, so all instances share them.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.R;

/**
 * Circular progress indicator drawn as separate arc sections: an inner ring with full and empty
 * sections and an outer ring with waiting sections.
 */
public class RoundedSectionProgressBar extends View {

  /**
   * Inset of the inner ring's bounds from each view edge, in pixels.
   */
  public static int PADDING_INNER_CIRCLE;
  /**
   * Inset of the outer ring; a smaller value than the inner inset gives a larger ring.
   */
  public static int PADDING_OUTER_CIRCLE;
  public static final float DEGREES_IN_CIRCLE = 360.0f;
  /**
   * Gap in degrees between neighbouring arcs.
   */
  private static final float DIVIDER_ANGLE = 7.0f;

  protected final Paint foregroundPaint = new Paint();
  protected final Paint waitingPaint = new Paint();
  protected final Paint backgroundPaint = new Paint();
  /**
   * Defaults drawn until setNumberOfSections is first called.
   */
  private int totalSections = 5;
  private int fullSections = 2;
  private int waitingSections = 3;

  private final RectF rect = new RectF();

  public RoundedSectionProgressBar(Context context) {
    super(context);
    init(context, null);
  }

  public RoundedSectionProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public RoundedSectionProgressBar(Context context, AttributeSet attrs, int defstyle) {
    super(context, attrs, defstyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    setupPaint(context, 3, foregroundPaint, R.color.activeText);
    setupPaint(context, 3, waitingPaint, R.color.primary);
    setupPaint(context, 3, backgroundPaint, R.color.inactiveText);
    PADDING_INNER_CIRCLE = (int) context.getResources().getDimension(R.dimen.padding_inner_circle);
    PADDING_OUTER_CIRCLE = (int) context.getResources().getDimension(R.dimen.padding_outer_circle);
  }

  /**
   * Stroke width is in pixels; square caps extend each arc end by half the stroke width, narrowing
   * the visible gaps.
   */
  private void setupPaint(Context context, int strokeWidth, Paint paint, int colorResId) {
    paint.setStrokeCap(Paint.Cap.SQUARE);
    paint.setColor(context.getResources().getColor(colorResId));
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);
  }

  public void setNumberOfSections(int fullSections, int totalSections, int waitingPlayers) {
    this.fullSections = fullSections;
    this.totalSections = totalSections;
    this.waitingSections = waitingPlayers;
    invalidate();
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    rect.set(PADDING_INNER_CIRCLE, PADDING_INNER_CIRCLE, this.getWidth() - PADDING_INNER_CIRCLE, this.getHeight() - PADDING_INNER_CIRCLE);
    // Each slot spans 360 / totalSections degrees minus the divider. With 5 sections that is 72 −
    // 7 = 65° per arc; arc 0 starts at −90 + 3.5 = −86.5°, just past 12 o'clock, and arc 1 at
    // −86.5 + 72 = −14.5°.
    float angle = DEGREES_IN_CIRCLE / totalSections - DIVIDER_ANGLE;
    float startAngle;

    for(int i = 0; i < totalSections; i++) {
      startAngle = -90f + (i * (angle + DIVIDER_ANGLE)) + DIVIDER_ANGLE / 2.0f;

      // Indexes below fullSections are filled; a fullSections at or above totalSections fills
      // every arc.
      if(i < fullSections) {
        canvas.drawArc(rect, startAngle, angle, false, foregroundPaint);
      } else {
        canvas.drawArc(rect, startAngle, angle, false, backgroundPaint);
      }
    }

    rect.set(PADDING_OUTER_CIRCLE, PADDING_OUTER_CIRCLE, this.getWidth() - PADDING_OUTER_CIRCLE, this.getHeight() - PADDING_OUTER_CIRCLE);
    for(int i = 0; i < waitingSections; i++) {
      // Uses the same slot math as the inner ring, so waiting arc i lines up with inner arc i;
      // counts above totalSections wrap past a full turn and overlap earlier arcs.
      startAngle = -90f + (i * (angle + DIVIDER_ANGLE)) + DIVIDER_ANGLE / 2.0f;
      canvas.drawArc(rect, startAngle, angle, false, waitingPaint);
    }
  }
}
