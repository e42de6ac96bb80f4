import java.awt.Color;

/**
 * This class represents a three-dimensional Cube.
 * Each cube has six squares, which eventually get inserted into a BSP tree.
 */
class Cube {
    ThreeDPoint center;
    Color color;
    Square faces[] = new Square[6];

    static final ThreeDPoint[] normals = {new ThreeDPoint(1, 0, 0), new ThreeDPoint(-1, 0, 0),
            new ThreeDPoint(0, 1, 0), new ThreeDPoint(0, -1, 0),
            new ThreeDPoint(0, 0, 1), new ThreeDPoint(0, 0, -1)
    };

    Cube(BSPTree t, ThreeDPoint center, Color color) {
        this.center = center;
        this.color = color;
        for (int i = 0; i < 6; i++) {
            // Each face center is one unit from the cube center along its normal, so every cube
            // spans two units per side.
            faces[i] = new Square(t, center.plus(normals[i]), normals[i], color);
        }
    }

    // Return true if the point p is inside the closed cube, or false otherwise.
    boolean inside(ThreeDPoint p) {
        // A point counts as inside only if it is not strictly in front of any face; points on a
        // face count as inside.
        for (int i = 0; i < 6; i++) {
            if (faces[i].behind(p)) {
                return false;
            }
        }
        return true;
    }
}
