import java.awt.Color;
import java.awt.Polygon;

/**
 * This class represents an arbitrary square in three-dimensional space,
 * characterized by a center, a normal, and a color.
 */
class Square {
    ThreeDPoint center, normal;
    Color color;

    static final ThreeDPoint baseCorners[][] = {{new ThreeDPoint(0, 1, 1), new ThreeDPoint(0, -1, 1),
            new ThreeDPoint(0, -1, -1), new ThreeDPoint(0, 1, -1)
    }, {new ThreeDPoint(1, 0, 1), new ThreeDPoint(-1, 0, 1),
        new ThreeDPoint(-1, 0, -1), new ThreeDPoint(1, 0, -1)
    }, {new ThreeDPoint(1, 1, 0), new ThreeDPoint(-1, 1, 0),
        new ThreeDPoint(-1, -1, 0), new ThreeDPoint(1, -1, 0)
    }
    };

    ThreeDPoint[] corners = new ThreeDPoint[4];
    ThreeDPoint orientedCorners[] = new ThreeDPoint[4];
    ThreeDPoint truncatedCorners[] = new ThreeDPoint[5];

    /**
     * Constructor for a Square
     * @param t The BSP tree the square is inserted into
     * @param center The center point of a square
     * @param normal The normal vector originating from the center of a square
     * @param color The color of the square
     */
    Square(BSPTree t, ThreeDPoint center, ThreeDPoint normal, Color color) {
        this.center = center;
        this.normal = normal;
        this.color = color;
        int i;
        // Picks the corner set that lies in the plane normal to the axis-aligned normal; a normal
        // with several non-zero parts uses the x set.
        if (normal.x != 0) {
            i = 0;
        } else if (normal.y != 0) {
            i = 1;
        } else {
            i = 2;
        }
        for (int j = 0; j < 4; j++) {
            corners[j] = center.plus(baseCorners[i][j]);
        }
        // Inserting in the constructor means every Square built joins tree t.
        t.insert(this);
    }

    // Return the projection of this in the current orientation
    Polygon project(Matrix orientation, ThreeDPoint viewerPosition) {
        Polygon p = new Polygon();

        for (int j = 0; j < 4; j++) {
            // Rotates corners into viewer space with the inverse orientation; for a rotation, the
            // transpose is the inverse.
            orientedCorners[j] = orientation.transpose().mult(corners[j]);
        }
        for (int j = 0; j < 4; j++) {
            // A corner in front of the near plane is projected directly; a hidden corner is
            // replaced by where its edges to visible neighbors cross that plane, giving at most
            // five points.
            if (orientedCorners[j].visible(viewerPosition)) {
                orientedCorners[j].project(viewerPosition).place(p);
            } else {
                if (orientedCorners[(j + 3) % 4].visible(viewerPosition)) {
                    ThreeDPoint s = truncate(orientedCorners[(j + 3) % 4], orientedCorners[j], viewerPosition);
                    s.project(viewerPosition).place(p);
                }
                if (orientedCorners[(j + 1) % 4].visible(viewerPosition)) {
                    ThreeDPoint s = truncate(orientedCorners[(j + 1) % 4], orientedCorners[j], viewerPosition);
                    s.project(viewerPosition).place(p);
                }
            }
        }
        return p;
    }

    // returns the point where the line from s to t cross the near clipping plane
    ThreeDPoint truncate(ThreeDPoint s, ThreeDPoint t, ThreeDPoint vp) {
        // Moves the plane 0.05 in front of the viewer so the clipped points never sit at zero
        // distance in the perspective divide.
        ThreeDPoint forward = new ThreeDPoint(-0.05, 0.0, 0.0);
        vp = vp.plus(forward);
        double a = vp.minus(t).dotProduct(vp);
        double b = s.minus(t).dotProduct(vp);
        // A zero denominator means the edge is parallel to the plane; alpha 0 then returns t
        // unchanged.
        double alpha = (b == 0) ? 0 : a / b;
        double u = alpha * s.x + (1.0 - alpha) * t.x;
        double v = alpha * s.y + (1.0 - alpha) * t.y;
        double w = alpha * s.z + (1.0 - alpha) * t.z;
        return new ThreeDPoint(u, v, w);
    }

    // Return true if this is behind the point p, or false otherwise.
    boolean behind(ThreeDPoint p) {
        // Strict: only a point in front of the plane, not one on it, has this square behind it.
        return p.minus(center).dotProduct(normal) > 0.0;
    }
}
