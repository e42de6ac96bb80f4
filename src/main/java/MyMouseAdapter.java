import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Class that listens for clicks to toggle between filled and outlined squares
class MyMouseAdapter extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
        Figure f = (Figure) e.getComponent();
        // Takes effect on the next frame, which animate draws.
        f.fill = !f.fill;
    }
}
