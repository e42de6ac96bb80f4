/**
 * This class represents a binary space partition tree.
 * Each object is a node of a tree.
 * The object's data is a Square, or null if the node
 * does not yet hold any data.
 * Back is either null or a pointer to a sub-BSPTree behind the square,
 * and front is either null or a pointer to a sub-BSPTree in front.
 */
class BSPTree {
    private Square data = null;
    private BSPTree back = null;
    private BSPTree front = null;

    public BSPTree() {
    }

    public BSPTree(Square s) {
        data = s;
    }

    /**
     * This method inserts a square as a new leaf into the subtree rooted at this node.
     * @param s The square which is going to be inserted.
     */
    public void insert(Square s) {
        if (data == null) {
            data = s;
        } else {
            // Squares whose centers lie in front of this node's plane go to the front subtree;
            // the test is strict, so a coplanar center goes back.
            if (data.behind(s.center)) {
                // Each square ends up in exactly one subtree; squares are never split across a
                // plane.
                if (front == null) {
                    front = new BSPTree(s);
                } else {
                    front.insert(s);
                }
            } else {
                if (back == null) {
                    back = new BSPTree(s);
                } else {
                    back.insert(s);
                }
            }
        }
    }

    /**
     * This method recursively enumerates the tree relative to a viewpoint
     * calling Figure.render() on each node in the rendered order.
     * If this object is the root of the BSP tree, this is the rendered order of the entire tree.
     * @param f The frame
     * @param viewpoint The viewpoint
     */
    public void enumerate(Figure f, ThreeDPoint viewpoint) {
        // Painter's order: the subtree on the far side of this plane from the viewer is drawn
        // first, then this square, then the near side, so nearer squares paint over farther ones.
        if (data.behind(viewpoint)) {
            if (back != null) {
                back.enumerate(f, viewpoint);
            }
            f.render(data);
            if (front != null) {
                front.enumerate(f, viewpoint);
            }
        } else {
            if (front != null) {
                front.enumerate(f, viewpoint);
            }
            f.render(data);
            if (back != null) {
                back.enumerate(f, viewpoint);
            }
        }
    }
}
