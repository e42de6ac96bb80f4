import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

// Class that listens for the mouse moving
class MyMouseMotionAdapter extends MouseMotionAdapter {
    // when the mouse moves, it sets the velocity accordingly
    public void mouseMoved(MouseEvent e) {
        Figure f = (Figure) e.getComponent();
        Point p = e.getPoint();
        // Offset from the window center; the TwoDPoint int constructor scales by 1/500 and flips
        // sign, so the center gives no rotation.
        f.velocity = new TwoDPoint(p.x - 250, p.y - 250);
    }
}
