/*
 * Mutable holder for the size, shape type, colors, gradient color sets and inset that
 * GradientShapeView's constructor reads.
 */
package ui.shape;

import java.util.Map;

public final class ShapeConfig {
    // ==================== Instance Fields ====================
    public int size;
    public int shape;
    public String[] colors;
    public String[][] gradients;
    public float inset;

    // -- Extra data for special setups --
    public Map extras;

    public int extraInt;

    public boolean primaryFlag;
    public boolean secondaryFlag;

    public final int getSize() {
        return size;
    }

}
