import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

/**
 * This class represents a frame.
 * It keeps track of the scene and doubly buffers it.
 */
class Figure extends Frame {
    Cubes cubes = new Cubes();
    volatile boolean fill = false;

    static final ThreeDPoint baseLightSource = new ThreeDPoint(10.0, 20.0, 30.0);
    double viewerDistance = 10.0;
    ThreeDPoint baseViewerPosition = new ThreeDPoint(viewerDistance, 0.0, 0.0);
    /**
     * Negative infinity, so the Math.max clamp in animate never limits the distance.
     */
    static final double minViewerDistance = Double.NEGATIVE_INFINITY;
    volatile double distanceVelocity = 0.0;
    /**
     * Negative, so pressing up moves the viewer closer by 0.1 per frame.
     */
    static final double advance = -0.1;

    Matrix orientation = new Matrix();
    Matrix gamma = new Matrix();
    Matrix delta = new Matrix();
    volatile TwoDPoint velocity = new TwoDPoint(0, 0);
    Image image;
    Graphics buffer, screen;

    Figure(String s) {
        super(s);
        setSize(new Dimension(500, 500));
        setBackground(Color.black);
        setVisible(true);
        screen = getGraphics();
        screen.translate(250, 250);
        image = createImage(500, 500);
        buffer = image.getGraphics();
        buffer.translate(250, 250);
    }

    ThreeDPoint viewerPosition() {
        return orientation.mult(baseViewerPosition);
    }

    ThreeDPoint lightSource() {
        return orientation.mult(baseLightSource);
    }

    /**
     * This method renders a given square with a given orientation and viewer position onto a buffer.
     * @param s The square to be rendered
     */
    void render(Square s) {
        ThreeDPoint viewer = viewerPosition();
        float i = 1;
        if (fill) {
            // Maps the light cosine from the range minus one to one onto the range zero to one; a
            // face turned straight away from the light becomes black.
            i = (float) (+1.0 + lightSource().cos(s.normal)) / 2.0F;
        }
        // Dividing by 256 keeps each component below 1.0, as the float Color constructor requires;
        // 255 gives about 0.996.
        float r = i * s.color.getRed() / 256;
        float g = i * s.color.getGreen() / 256;
        float b = i * s.color.getBlue() / 256;
        buffer.setColor(new Color(r, g, b));
        if (fill) {
            // The base viewer position is passed because project rotates the corners into viewer
            // space itself.
            buffer.fillPolygon(s.project(orientation, baseViewerPosition));
        } else {
            buffer.drawPolygon(s.project(orientation, baseViewerPosition));
        }
    }

    // Sets the orientation and viewer distance according to changes in the velocity vector.
    void animate(Thread thread) {
        while (true) {
            // Reads the velocity once, so both components come from the same mouse move
            TwoDPoint v = velocity;
            // Direction of the mouse velocity in the y-z plane; gamma rotates around the x axis by it
            double alpha = Math.atan2(v.y, v.z);
            // Squared magnitude of the velocity, used as the angle of delta's rotation in the x-y plane
            double beta = v.y * v.y + v.z * v.z;
            // Builds a rotation about the x axis that lines the velocity direction up with an
            // axis, so gamma, delta, gamma transposed rotates about the mouse direction.
            gamma.y.y = Math.cos(alpha);
            gamma.y.z = -Math.sin(alpha);
            gamma.z.y = Math.sin(alpha);
            gamma.z.z = Math.cos(alpha);
            delta.x.x = Math.cos(beta);
            delta.x.y = -Math.sin(beta);
            delta.y.x = Math.sin(beta);
            delta.y.y = Math.cos(beta);
            // Right-multiplying applies the new rotation in the viewer's frame, building up
            // orientation a little each frame.
            orientation = orientation.mult(
                    gamma.mult(
                            delta.mult(
                                    gamma.transpose())));
            viewerDistance = Math.max(
                    minViewerDistance,
                    viewerDistance + distanceVelocity);
            // Mutates the shared base position in place, so viewerPosition sees the new distance.
            baseViewerPosition.x = viewerDistance;
            // Clears and redraws the off-screen buffer, then copies it in one drawImage call so no
            // half-drawn frame shows.
            buffer.clearRect(-250, -250, 500, 500);
            cubes.render(this, viewerPosition());
            screen.drawImage(image, -250, -250, this);
            Thread.yield();
        }
    }
}
