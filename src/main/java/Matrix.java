/**
 * This class encapsulates a 3-by-3 matrix.
 */
class Matrix {
    ThreeDPoint x, y, z;

    Matrix(ThreeDPoint x, ThreeDPoint y, ThreeDPoint z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Initializes this object to be the identity matrix.
    Matrix() {
        this.x = new ThreeDPoint(1.0, 0.0, 0.0);
        this.y = new ThreeDPoint(0.0, 1.0, 0.0);
        this.z = new ThreeDPoint(0.0, 0.0, 1.0);
    }

    // Return p subjected to the transformation defined in this object
    ThreeDPoint mult(ThreeDPoint p) {
        return new ThreeDPoint(
                x.dotProduct(p),
                y.dotProduct(p),
                z.dotProduct(p));
    }

    // Return the product of the transformations of a given object and me
    Matrix mult(Matrix m) {
        // Each column of the result is this matrix times a column of m; the final transpose turns
        // those columns back into rows.
        Matrix mT = m.transpose();
        return new Matrix(mult(mT.x), mult(mT.y), mult(mT.z)).transpose();
    }

    // Return the transpose of this
    Matrix transpose() {
        // The rows of the transpose are the columns of this matrix.
        ThreeDPoint a = new ThreeDPoint(x.x, y.x, z.x);
        ThreeDPoint b = new ThreeDPoint(x.y, y.y, z.y);
        ThreeDPoint c = new ThreeDPoint(x.z, y.z, z.z);
        return new Matrix(a, b, c);
    }
}
