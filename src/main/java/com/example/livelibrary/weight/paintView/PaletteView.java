/*
 * Draws freehand strokes from touch and replays strokes received from the other side, keeping the
 * two sets in separate lists. A stroke in progress is held in curSelfPath or curOtherPath.
 * drawOver moves it into its finished list, where undo and undoOther can remove the last entry.
 * Own strokes are built from touch events, and their points are collected as strings and sent as
 * one JSON message on ACTION_UP. Remote strokes are built by calling moveToPoint, then
 * drawPathByPoint(…, true) for each point, then drawOver(true).
 */
package com.example.livelibrary.weight.paintView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.livelibrary.model.PathPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板：自己画的线和对方共享过来的线分开保存，各自可以回退；
 * 自己每画完一笔，以 PathPointBean 的 json 通知监听者（画板宽高 + 经过的点）。
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW
    }

    /**
     * Touches are handled only while the mode is DRAW.
     */
    private Mode mode = Mode.DRAW;
    /**
     * Three dp converted to pixels, and the same width is used for both sides' strokes.
     */
    private final float strokeWidth;
    private int penColor = Color.BLACK;
    private int penOtherColor = Color.BLACK;

    // 已画完的线
    private final List<DrawPath> selfPaths = new ArrayList<>();
    private final List<DrawPath> otherPaths = new ArrayList<>();
    // 正在画的线
    private DrawPath curSelfPath;
    private DrawPath curOtherPath;
    /**
     * Points of the own stroke in progress; each ACTION_DOWN starts a new list, so a list already
     * sent is never changed.
     */
    private List<PathPointBean.PointListBean> curPoints;
    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;

    private PalettePointListener listener;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnPaletteViewListener(PalettePointListener listener) {
        this.listener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setPenOtherColor(int color) {
        penOtherColor = color;
    }

    /**
     * 对方一笔的起点
     */
    public void moveToPoint(float x, float y) {
        // Starts a new remote stroke with the current penOtherColor; an unfinished earlier remote
        // stroke is dropped without being saved.
        curOtherPath = new DrawPath(penOtherColor);
        curOtherPath.path.moveTo(x, y);
        invalidate();
    }

    /**
     * 对方一笔经过的点
     */
    public void drawPathByPoint(float x, float y, boolean isOther) {
        // Remote points are joined with straight segments. With isOther false, this extends the
        // own stroke but records no point and sends nothing.
        DrawPath drawPath = isOther ? curOtherPath : curSelfPath;
        if (drawPath != null) {
            drawPath.path.lineTo(x, y);
            invalidate();
        }
    }

    /**
     * 一笔结束，保存下来
     */
    public void drawOver(boolean isOther) {
        // If no stroke is in progress on that side, nothing is saved, but the view still redraws.
        if (isOther) {
            if (curOtherPath != null) {
                otherPaths.add(curOtherPath);
                curOtherPath = null;
            }
        } else if (curSelfPath != null) {
            selfPaths.add(curSelfPath);
            curSelfPath = null;
        }
        invalidate();
    }

    /**
     * 回退自己的上一笔
     */
    public void undo() {
        // Only own strokes are removed; remote strokes are left untouched.
        if (!selfPaths.isEmpty()) {
            selfPaths.remove(selfPaths.size() - 1);
            invalidate();
        }
    }

    /**
     * 回退对方的上一笔
     */
    public void undoOther() {
        if (!otherPaths.isEmpty()) {
            otherPaths.remove(otherPaths.size() - 1);
            invalidate();
        }
    }

    /**
     * Also drops strokes in progress, so the MOVE and UP events of an interrupted own stroke find
     * curSelfPath null and report nothing.
     */
    public void clear() {
        selfPaths.clear();
        otherPaths.clear();
        curSelfPath = null;
        curOtherPath = null;
        invalidate();
    }

    public boolean isCanvasEmpty() {
        // Strokes still in progress are not counted.
        return selfPaths.isEmpty() && otherPaths.isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != Mode.DRAW) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke gets its own Paint with the colour current at ACTION_DOWN, so later
                // setPenColor calls never recolour finished strokes.
                curSelfPath = new DrawPath(penColor);
                curSelfPath.path.moveTo(x, y);
                curPoints = new ArrayList<>();
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (curSelfPath != null) {
                    // Smooths the line by curving to the midpoint with the previous point as
                    // control. Example: previous (10,10), now (20,30) gives a curve to (15,20)
                    // controlled by (10,10).
                    curSelfPath.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    addPoint(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (curSelfPath != null) {
                    curSelfPath.path.lineTo(x, y);
                    addPoint(x, y);
                    // The stroke is committed before the listener runs; curPoints still holds its
                    // points.
                    drawOver(false);
                    if (listener != null) {
                        PathPointBean bean = new PathPointBean();
                        // Points are in this view's pixel coordinates, and the view's size goes
                        // with them as strings.
                        bean.setWidth(String.valueOf(getWidth()));
                        bean.setHeight(String.valueOf(getHeight()));
                        bean.setPointList(curPoints);
                        listener.onActionUp(JSON.toJSONString(bean));
                    }
                }
                break;
            default:
                break;
        }
        // Updated after every event, including DOWN, so the first MOVE curves from the DOWN point.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true on ACTION_DOWN keeps the following MOVE and UP events of the gesture
        // coming to this view.
        return true;
    }

    private void addPoint(float x, float y) {
        PathPointBean.PointListBean point = new PathPointBean.PointListBean();
        point.setPointX(String.valueOf(x));
        point.setPointY(String.valueOf(y));
        curPoints.add(point);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Remote strokes are drawn first, so own strokes appear on top, and strokes in progress
        // are drawn over all finished ones.
        for (DrawPath drawPath : otherPaths) {
            canvas.drawPath(drawPath.path, drawPath.paint);
        }
        for (DrawPath drawPath : selfPaths) {
            canvas.drawPath(drawPath.path, drawPath.paint);
        }
        if (curOtherPath != null) {
            canvas.drawPath(curOtherPath.path, curOtherPath.paint);
        }
        if (curSelfPath != null) {
            canvas.drawPath(curSelfPath.path, curSelfPath.paint);
        }
    }

    private class DrawPath {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DrawPath(int color) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }
    }

    public interface PalettePointListener {
        void onActionUp(String point);
    }
}
