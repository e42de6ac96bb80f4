import java.awt.Color;

/**
 * This class represents a whole system of cubes.
 */
class Cubes {
    /**
     * All eight cubes share this one tree, so their 48 faces are ordered together.
     */
    BSPTree t = new BSPTree();
    Cube cube[] = new Cube[8];

    Cubes() {
        // Centers at plus or minus two leave a gap of two units between neighboring cubes.
        cube[0] = new Cube(t, new ThreeDPoint(2, 2, 2), Color.red);
        cube[1] = new Cube(t, new ThreeDPoint(2, 2, -2), Color.yellow);
        cube[2] = new Cube(t, new ThreeDPoint(2, -2, 2), Color.blue);
        cube[3] = new Cube(t, new ThreeDPoint(-2, 2, 2), Color.green);
        cube[4] = new Cube(t, new ThreeDPoint(2, -2, -2), Color.cyan);
        cube[5] = new Cube(t, new ThreeDPoint(-2, 2, -2), Color.magenta);
        cube[6] = new Cube(t, new ThreeDPoint(-2, -2, 2), Color.orange);
        cube[7] = new Cube(t, new ThreeDPoint(-2, -2, -2), Color.pink);
    }

    void render(Figure f, ThreeDPoint viewpoint) {
        t.enumerate(f, viewpoint);
    }

    /**
     * returns true if the point p is inside the closed cubes, false otherwise.
     * @param p the point
     * @return true if it is inside any of the cubes, false if it is not.
     */
    boolean inside(ThreeDPoint p) {
        // Checks every cube; the first one containing p ends the search.
        for (int i = 0; i < 8; i++) {
            if (cube[i].inside(p)) return true;
        }
        return false;
    }
}
