/*
 * Draws a tooltip background: a rounded rectangle, optionally with a triangular arrow reaching
 * toward an anchor point, painted with a fill and a stroke whose colours, corner radius, stroke
 * width and arrow ratio come from theme style attributes. setArrow records the placement, inset
 * and anchor point. Both setArrow and onBoundsChange rebuild the one shared Path through
 * updatePath, which adds either a plain rounded rect or the arrow outline from buildArrowPath.
 * draw only paints that prepared path, so the path must be rebuilt whenever bounds, inset or
 * anchor change. The inset shrinks the body inside the bounds, and the arrow tip reaches out into
 * that gap as far as the bounds edge.
 */
package app.tooltip;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class TooltipBubbleDrawable extends Drawable {

    public final float cornerRadius;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF bodyRect;
    public final Point arrowPoint = new Point();
    public final Path path;
    public final float arrowRatio;
    public final Rect outlineBounds = new Rect();

    public int inset = 0;
    public int arrowSize = 0;
    public Point anchorPoint;
    public TooltipConfig.Placement arrow;

    public TooltipBubbleDrawable(Context context, TooltipConfig.Options options) {
        // The attribute set is null, so every value comes from defStyleAttr and defStyleRes or the
        // fallback defaults given to each getter; recycle runs only after the last read.
        TypedArray a = context.getTheme().obtainStyledAttributes(null, TooltipStyleable.TooltipLayout, options.defStyleAttr, options.defStyleRes);
        cornerRadius = a.getDimensionPixelSize(TooltipStyleable.TooltipLayout_ttlm_cornerRadius, 4);
        int strokeWeight = a.getDimensionPixelSize(TooltipStyleable.TooltipLayout_ttlm_strokeWeight, 2);
        int backgroundColor = a.getColor(TooltipStyleable.TooltipLayout_ttlm_backgroundColor, Color.TRANSPARENT);
        int strokeColor = a.getColor(TooltipStyleable.TooltipLayout_ttlm_strokeColor, Color.TRANSPARENT);
        arrowRatio = a.getFloat(TooltipStyleable.TooltipLayout_ttlm_arrowRatio, 1.4f);
        a.recycle();

        bodyRect = new RectF();

        // A colour left at its transparent default leaves that paint null, and draw and setAlpha
        // skip null paints; with both null nothing is drawn.
        if (backgroundColor != Color.TRANSPARENT) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(backgroundColor);
            fillPaint.setStyle(Paint.Style.FILL);
        } else {
            fillPaint = null;
        }

        if (strokeColor != Color.TRANSPARENT) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            // Android centres a stroke on the path, so half of this width falls outside the body
            // outline.
            strokePaint.setStrokeWidth(strokeWeight);
        } else {
            strokePaint = null;
        }

        path = new Path();
    }

    /**
     * Moves arrowPoint in place. The first two arguments are the minimum x and y, and the last two
     * are the maximum x and y.
     */
    public static void clampPoint(int left, int top, int right, int bottom, Point arrowPoint) {
        // y uses else-if, while the two x checks are separate, so if left exceeds right the right
        // limit wins: with left 10, right 5 and x 0, x becomes 10 and then 5.
        if (arrowPoint.y < top) {
            arrowPoint.y = top;
        } else if (arrowPoint.y > bottom) {
            arrowPoint.y = bottom;
        }

        if (arrowPoint.x < left) {
            arrowPoint.x = left;
        }

        if (arrowPoint.x > right) {
            arrowPoint.x = right;
        }
    }

    /**
     * Copies anchorPoint into resultPoint and returns whether an arrow can be drawn. For LEFT and
     * RIGHT it works on y; for any other value, including TOP and BOTTOM, it works on x. When the
     * arrow is drawable, the point is pulled in so the arrow's half-width stays clear of the
     * rounded corners. For example, with left=10, cornerRadius=4 and right=110, maxX is 106.
     * With x=95 and arrowSize=5, 10+95+5 = 110 > 106, so x becomes 106-5-10 = 91.
     */
    public static boolean fitArrowToEdge(int left, int top, int right, int bottom,
            float maxY, float maxX,
            float minY, float minX,
            Point resultPoint, Point anchorPoint,
            TooltipConfig.Placement arrow, int arrowSize) {

        boolean arrowDrawable = true;
        // resultPoint is always overwritten first, so its previous contents never matter; a false
        // return leaves the anchor copied unchanged.
        resultPoint.set(anchorPoint.x, anchorPoint.y);

        if (arrow != TooltipConfig.Placement.RIGHT && arrow != TooltipConfig.Placement.LEFT) {

            if (resultPoint.x < left || resultPoint.x > right || resultPoint.x < left ||
                    resultPoint.x > right) {
                arrowDrawable = false;
            } else {

                if (left + resultPoint.x + arrowSize > maxX) {
                    resultPoint.x = (int) (maxX - arrowSize - left);
                } else if (resultPoint.x + left - arrowSize < minX) {
                    resultPoint.x = (int) (minX + arrowSize - left);
                }
            }

        } else {
            if (resultPoint.y < top || resultPoint.y > bottom) {
                arrowDrawable = false;
            } else {

                // Example for the top clamp: top 0 and cornerRadius 4 give minY 4; with y 6 and
                // arrowSize 5, y is in range, 6+0+5 is not above maxY, and 6+0-5 = 1 < 4, so y
                // becomes 4+5-0 = 9.
                if (top + resultPoint.y + arrowSize > maxY) {
                    // this point must clamp to bottom edge of the bounding rect
                    resultPoint.y = (int) (maxY - arrowSize - top);
                } else if (resultPoint.y + top - arrowSize < minY) {
                    // this point must clamp to top edge of the bounding rect
                    resultPoint.y = (int) (minY + arrowSize - top);
                }
            }
        }

        return arrowDrawable;
    }

    public void updatePath(Rect bounds) {
        int left = bounds.left + inset;
        int top = bounds.top + inset;
        int right = bounds.right - inset;
        int bottom = bounds.bottom - inset;

        // These limits keep the arrow base off the rounded corners; with bounds 0..100, inset 10
        // and cornerRadius 4, the body spans 10..90 and the arrow must stay within 14..86.
        float maxY = bottom - cornerRadius;
        float maxX = right - cornerRadius;
        float minY = top + cornerRadius;
        float minX = left + cornerRadius;

        // An arrow is built only when both a placement and an anchor point are set; otherwise the
        // path is just the inset rounded rect.
        final boolean arrowDrawable = anchorPoint != null && arrow != null;

        if (!arrowDrawable) {
            bodyRect.set(left, top, right, bottom);
            path.reset();
            path.addRoundRect(bodyRect, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            buildArrowPath(bounds, left, top, right, bottom, maxY, maxX, minY,
                    minX);
        }
    }

    public final void buildArrowPath(Rect bounds, int left, int top, int right, int bottom, float maxY,
            float maxX, float minY, float minX) {
        final boolean arrowDrawable = fitArrowToEdge(left, top, right, bottom, maxY, maxX,
                minY, minX, arrowPoint, anchorPoint, arrow, arrowSize);

        // clampPoint runs even when the arrow is not drawable, but arrowPoint is read below only
        // when arrowDrawable is true.
        clampPoint(left, top, right, bottom, arrowPoint);

        // The path is reused between rebuilds, so it must be reset or the old outline would stay
        // in it.
        path.reset();
        // The outline is traced clockwise from the end of the top-left corner: top edge, right,
        // bottom, left. Each corner is a quadratic curve with the sharp corner as control point.
        path.moveTo(left + cornerRadius, top);

        if (arrowDrawable) {
            // The placement names the tooltip's side of the anchor, so the arrow sits on the
            // opposite edge: BOTTOM puts it on the top edge, LEFT on the right, TOP on the bottom
            // and RIGHT on the left.
            if (arrow == TooltipConfig.Placement.BOTTOM) {
                path.lineTo(arrowPoint.x + left - arrowSize, top);
                // The tip goes to the raw bounds edge, not the inset edge, so it spans the inset
                // gap; the base is 2 × arrowSize wide around arrowPoint.x + left.
                path.lineTo(arrowPoint.x + left, bounds.top);
                path.lineTo(arrowPoint.x + left + arrowSize, top);
            }
        }

        path.lineTo(right - cornerRadius, top);
        path.quadTo(right, top, right, top + cornerRadius);

        if (arrowDrawable) {
            if (arrow == TooltipConfig.Placement.LEFT) {
                path.lineTo(right, arrowPoint.y + top - arrowSize);
                path.lineTo(bounds.right, arrowPoint.y + top);
                path.lineTo(right, arrowPoint.y + top + arrowSize);
            }
        }

        path.lineTo(right, bottom - cornerRadius);
        path.quadTo(right, bottom, right - cornerRadius, bottom);

        if (arrowDrawable) {
            if (arrow == TooltipConfig.Placement.TOP) {
                path.lineTo(arrowPoint.x + left + arrowSize, bottom);
                path.lineTo(arrowPoint.x + left, bounds.bottom);
                path.lineTo(arrowPoint.x + left - arrowSize, bottom);
            }
        }

        path.lineTo(left + cornerRadius, bottom);
        path.quadTo(left, bottom, left, bottom - cornerRadius);

        if (arrowDrawable) {
            if (arrow == TooltipConfig.Placement.RIGHT) {
                path.lineTo(left, arrowPoint.y + top + arrowSize);
                path.lineTo(bounds.left, arrowPoint.y + top);
                path.lineTo(left, arrowPoint.y + top - arrowSize);
            }
        }

        path.lineTo(left, top + cornerRadius);
        path.quadTo(left, top, left + cornerRadius, top);
    }


    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (null != fillPaint) {
            canvas.drawPath(path, fillPaint);
        }

        if (null != strokePaint) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (null != fillPaint) fillPaint.setAlpha(alpha);
        if (null != strokePaint) strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // do nothing
    }

    @Override
    public int getAlpha() {
        // With no fill the stroke tells the alpha; with neither paint nothing is drawn.
        return null != fillPaint ? fillPaint.getAlpha() : null != strokePaint ? strokePaint.getAlpha() : 255;
    }


    @Override
    public int getOpacity() {
        // The corners and the area around the arrow stay transparent whatever the paint colours
        // are.
        return PixelFormat.TRANSLUCENT;
    }

    public void setArrow(TooltipConfig.Placement arrow, int inset, Point point) {
        // Nothing is rebuilt when placement, inset and anchor are all unchanged.
        if (arrow != this.arrow || inset != this.inset || !TooltipUtils.equal(anchorPoint, point)) {
            this.arrow = arrow;
            this.inset = inset;
            // Example: inset 14 with the default ratio 1.4 gives an arrowSize of 10, the
            // half-width of the arrow base.
            this.arrowSize = (int) (inset / arrowRatio);
            // The point is copied into a new Point, so later changes to the caller's Point do not
            // move the arrow.
            this.anchorPoint = point != null ? new Point(point) : null;

            // With empty bounds the path is not built here; onBoundsChange builds it once bounds
            // are set.
            if (!getBounds().isEmpty()) {
                updatePath(getBounds());
                invalidateSelf();
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(Outline outline) {
        // The outline is the inset rounded rect only and leaves out the arrow; the reused
        // outlineBounds avoids allocating on each call.
        copyBounds(outlineBounds);
        outlineBounds.inset(inset, inset);
        outline.setRoundRect(outlineBounds, getCornerRadius());
        // Any alpha below 255 makes the outline fully transparent.
        if (getAlpha() < 255) {
            outline.setAlpha(0);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The path depends on the bounds, so it is rebuilt on every resize.
        updatePath(bounds);
    }
}
