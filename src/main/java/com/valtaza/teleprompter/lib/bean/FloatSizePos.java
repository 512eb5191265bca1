/*
 * Simple bean for a floating window's rectangle: x and y for position, width and height for size.
 * equals compares all four ints.
 */
package com.valtaza.teleprompter.lib.bean;

import stark.common.basic.bean.BaseBean;

public class FloatSizePos extends BaseBean {
    public int x;
    public int y;
    public int width;
    public int height;

    public boolean isEmpty() {
        // For example, width 300 and height 0 counts as empty, as does any negative size.
        return width <= 0 || height <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FloatSizePos that = (FloatSizePos) o;
        return width == that.width &&
                height == that.height &&
                x == that.x &&
                y == that.y;
    }
}
