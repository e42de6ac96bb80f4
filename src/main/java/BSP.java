/**
 * Builds the graphics window, attaches window, click, mouse-motion and key listeners that set its
 * fields, then starts a thread running its endless animation loop.
 */
public class BSP {
    static public void main(String[] args) {
        Figure f = new Figure("BSP Graphics Window");
        f.addWindowListener(new MyWindowAdapter());
        f.addMouseListener(new MyMouseAdapter());
        f.addMouseMotionListener(new MyMouseMotionAdapter());
        f.addKeyListener(new MyKeyAdapter());
        new Animation(f).start();
    }
}
