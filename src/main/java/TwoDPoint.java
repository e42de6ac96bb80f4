import java.awt.Polygon;

/**
 * This class represents a TwoDPoint.
 */
class TwoDPoint {
    double y, z;

    TwoDPoint(double y, double z) {
        this.y = y;
        this.z = z;
    }

    TwoDPoint(int x, int y) {
        double scaleFactor = 1.0 / 500.0;
        // Swaps and negates the screen axes and divides by 500, so a 250-pixel offset becomes 0.5.
        this.y = -scaleFactor * y;
        this.z = -scaleFactor * x;
    }

    // Add this to p at the end
    void place(Polygon p) {
        int scaleFactor = 320;
        // Projected units are scaled by 320 pixels and truncated toward zero.
        p.addPoint((int) (scaleFactor * y), (int) (scaleFactor * z));
    }
}
