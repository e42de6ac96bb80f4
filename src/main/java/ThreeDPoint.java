// This class represents a Point in 3D space
class ThreeDPoint {
    double x, y, z;

    // Constructor that sets values upon creation of a new ThreeDPoint
    ThreeDPoint(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Return the sum of me and p
    ThreeDPoint plus(ThreeDPoint p) {
        return new ThreeDPoint(x + p.x, y + p.y, z + p.z);
    }

    // Return the difference between me and p
    ThreeDPoint minus(ThreeDPoint p) {
        return new ThreeDPoint(x - p.x, y - p.y, z - p.z);
    }

    // Return the dot product of me and p
    double dotProduct(ThreeDPoint p) {
        return x * p.x + y * p.y + z * p.z;
    }

    // Return the length of me
    double length() {
        return Math.sqrt(dotProduct(this));
    }

    // Return the cosine of the angle between me and p
    double cos(ThreeDPoint p) {
        // Yields NaN if either vector has zero length.
        return dotProduct(p) / (length() * p.length());
    }

    // Return the projection of me under orientation and viewerPosition
    TwoDPoint project(Matrix orientation, ThreeDPoint viewerPosition) {
        return orientation.transpose().mult(this).project(viewerPosition);
    }

    /**
     * This method returns the projection of this point onto the plane normal to the view direction
     * and one unit away from viewerPosition.
     * @param viewerPosition The position from which the 3D space is viewed.
     * @return The 2D projection of the 3D point, given the perspective of the viewer.
     */
    TwoDPoint project(ThreeDPoint viewerPosition) {
        double retinalDistance = 1.0;
        // The viewer looks along negative x, so the depth is viewer x minus point x; a point at
        // the viewer's x divides by zero.
        double alpha = 1.0 / (viewerPosition.x - x);
        return new TwoDPoint(y * alpha, z * alpha);
    }

    // Return true if this is visible from viewerPosition, or false otherwise.
    boolean visible(ThreeDPoint viewerPosition) {
        final ThreeDPoint forward = new ThreeDPoint(-0.05, 0, 0);
        // Visible only when at least 0.05 in front of the viewer along negative x.
        return forward.dotProduct(this.minus(viewerPosition.plus(forward))) >= 0;
    }
}
