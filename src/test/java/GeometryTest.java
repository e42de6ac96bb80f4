import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Polygon;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// Clipping, containment and the rules the drawing rests on.
public class GeometryTest {
    static final ThreeDPoint xAxis = new ThreeDPoint(1, 0, 0);

    static double[] xyz(ThreeDPoint p) {
        return new double[] {p.x, p.y, p.z};
    }

    @Test
    public void projectClipsASquareAtTheNearPlane() {
        // Corners at x = 11 lie behind the viewer at x = 10; those at x = 9 are in front of the
        // plane x = 9.95.
        Square s = new Square(new BSPTree(), new ThreeDPoint(10, 0, 0.5), new ThreeDPoint(0, 0, 1), Color.red);
        Polygon p = s.project(new Matrix(), new ThreeDPoint(10, 0, 0));
        // Crossing (9.95, 1, 0.5), corners (9, 1, 0.5) and (9, -1, 0.5), crossing (9.95, -1, 0.5).
        int[] x = {6400, 320, -320, -6400};
        int[] y = {3200, 160, 160, 3200};
        // At distance d ahead, offsets scale by 320/d: the crossings at d = 0.05 give 1 × 6400 and
        // 0.5 × 6400 = 3200, and the corners at d = 1 give 320 and 160.
        assertEquals(4, p.npoints);
        for (int i = 0; i < 4; i++) {
            // One pixel of slack allows for rounding.
            assertEquals(x[i], p.xpoints[i], 1);
            assertEquals(y[i], p.ypoints[i], 1);
        }
    }

    @Test
    public void insideTellsPointsInTheCubesFromOthers() {
        Cubes cubes = new Cubes();
        assertTrue(cubes.inside(new ThreeDPoint(2.5, 1.5, 2)));
        assertTrue(cubes.inside(new ThreeDPoint(-2, -2, -2)));
        // The cubes are closed: a point on a face, or a corner, is inside.
        assertTrue(cubes.inside(new ThreeDPoint(3, 2, 2)));
        assertTrue(cubes.inside(new ThreeDPoint(3, 3, 3)));
        assertFalse(cubes.inside(new ThreeDPoint(0, 0, 0)));
        assertFalse(cubes.inside(new ThreeDPoint(3.01, 2, 2)));
        assertFalse(cubes.inside(new ThreeDPoint(10, 10, 10)));
    }

    @Test
    public void matrixMultipliesInOrderAndTransposes() {
        Matrix a = new Matrix(new ThreeDPoint(1, 2, 3), new ThreeDPoint(4, 5, 6), new ThreeDPoint(7, 8, 10));
        Matrix b = new Matrix(new ThreeDPoint(0, 1, 0), new ThreeDPoint(-1, 0, 0), new ThreeDPoint(0, 0, 1));
        ThreeDPoint p = new ThreeDPoint(1, -2, 3);
        // Each entry is a row of a dotted with p, for instance 1 - 4 + 9 = 6.
        assertArrayEquals(new double[] {6, 12, 21}, xyz(a.mult(p)), 0);
        // a.mult(b) applies b first, then a.
        assertArrayEquals(new double[] {5, 5, 8}, xyz(a.mult(b).mult(p)), 0);
        // The transpose lists the columns of a as rows.
        assertArrayEquals(new double[] {1, 4, 7, 2, 5, 8, 3, 6, 10}, BSPTest.values(a.transpose()), 0);
    }

    @Test
    public void insertSendsSquaresFrontOrBack() {
        List<Square> order = new ArrayList<>();
        // Records the order in which squares are drawn instead of painting them; the window is
        // disposed at once, since only that order is checked.
        Figure f = new Figure("insert") {
            void render(Square s) {
                order.add(s);
            }
        };
        f.dispose();
        BSPTree t = new BSPTree();
        Square root = new Square(t, new ThreeDPoint(0, 0, 0), xAxis, Color.red);
        Square front = new Square(t, new ThreeDPoint(1, 0, 0), xAxis, Color.red);
        Square back = new Square(t, new ThreeDPoint(-1, 0, 0), xAxis, Color.red);
        // A square in the root's plane goes back, in front of the square at x = -1.
        Square coplanar = new Square(t, new ThreeDPoint(0, 5, 0), xAxis, Color.red);
        // With the viewer at x = 10, in front of every plane, the squares come out farthest first.
        t.enumerate(f, new ThreeDPoint(10, 0, 0));
        assertEquals(Arrays.asList(back, coplanar, root, front), order);
    }
}
