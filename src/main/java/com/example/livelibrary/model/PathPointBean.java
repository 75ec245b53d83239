/*
 * Describes one stroke sent during sharing: the width and height of the drawing board and the
 * ordered points the stroke passes through. All values, coordinates included, are held as strings,
 * so the receiver has to parse them. The nested PointListBean holds one x/y pair.
 */
package com.example.livelibrary.model;

import java.util.List;

/**
 * 共享时发送的一笔画线：画板的宽高和这一笔经过的点
 */
public class PathPointBean {
    private String width;
    private String height;
    /**
     * Stays null until setPointList is called.
     */
    private List<PointListBean> pointList;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    public static class PointListBean {
        private String pointX;
        private String pointY;

        public String getPointX() {
            return pointX;
        }

        public void setPointX(String pointX) {
            this.pointX = pointX;
        }

        public String getPointY() {
            return pointY;
        }

        public void setPointY(String pointY) {
            this.pointY = pointY;
        }
    }
}
