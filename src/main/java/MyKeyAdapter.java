import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Class that listens for key presses
class MyKeyAdapter extends KeyAdapter {
    // adds velocity when the user presses up or down
    public void keyPressed(KeyEvent e) {
        Figure f = (Figure) e.getComponent();
        switch (e.getKeyCode()) {
            case KeyEvent.VK_UP:
                // The velocity is held while the key is down; animate adds it every frame.
                f.distanceVelocity = +Figure.advance;
                break;
            case KeyEvent.VK_DOWN:
                f.distanceVelocity = -Figure.advance;
                break;
        }
    }

    // stops the adding of velocity automatically when the key is released
    public void keyReleased(KeyEvent e) {
        Figure f = (Figure) e.getComponent();
        // Any key release stops movement, not only up or down.
        f.distanceVelocity = 0.0;
    }
}
