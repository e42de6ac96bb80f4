/*
 * Tests drive the program through its window: program() runs BSP.main once and finds the Figure
 * frame by title, and the tests that call it share that window and its live fields (fill,
 * velocity, orientation, viewerDistance). Because the animation keeps redrawing, checks poll
 * through waitFor rather than asserting at once. Input arrives as synthetic mouse and key events
 * dispatched straight to the frame. The drawing-order test builds its own Figure and the closing
 * test uses a child JVM, so neither touches the shared window.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;

// The jobs of the running program, as BSP.main joins its parts; needs an X display (xvfb-run -a).
public class BSPTest {
    /**
     * window() finds the frame by this exact string, so it must match the title the program gives
     * its window.
     */
    static final String title = "BSP Graphics Window";
    static Figure program;

    // Starts the program once per JVM, since its animation thread never ends, and returns its window.
    static synchronized Figure program() {
        if (program == null) {
            BSP.main(new String[0]);
            // If no frame carries the title, window() returns null and program stays null, so the
            // next call runs BSP.main again.
            program = window();
        }
        return program;
    }

    static Figure window() {
        for (Frame frame : Frame.getFrames()) {
            if (title.equals(frame.getTitle())) {
                // The cast assumes the titled frame is a Figure; any other frame type throws
                // ClassCastException.
                return (Figure) frame;
            }
        }
        return null;
    }

    // The animation redraws all the time, so a check waits until it holds, for at most ten seconds.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // A condition already true on the first poll returns without sleeping; otherwise the
            // assert fails on the first poll after the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(1);
        }
    }

    static double[] values(Matrix m) {
        // Nine values in row order let Arrays.equals compare two whole orientations at once.
        return new double[] {m.x.x, m.x.y, m.x.z, m.y.x, m.y.y, m.y.z, m.z.x, m.z.y, m.z.z};
    }

    static void mouse(Figure f, int id, int x, int y) {
        f.dispatchEvent(new MouseEvent(f, id, System.currentTimeMillis(), 0, x, y, 1, false));
    }

    static void key(Figure f, int id, int code) {
        f.dispatchEvent(new KeyEvent(f, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void startShowsTheWindowAndDrawsTheCubes() throws InterruptedException {
        Figure f = program();
        assertNotNull(f);
        assertTrue(f.isShowing());
        assertEquals(new Dimension(500, 500), f.getSize());
        BufferedImage image = (BufferedImage) f.image;
        waitFor(() -> {
            for (int x = 0; x < 500; x++) {
                for (int y = 0; y < 500; y++) {
                    // The mask drops alpha, so any non-black pixel counts as drawn.
                    if ((image.getRGB(x, y) & 0xFFFFFF) != 0) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void nearFacesArePaintedOverFartherOnes() {
        Figure f = new Figure("drawing order");
        f.fill = true;
        // With fill set, render paints solid faces, so one pixel shows which face ends up on top.
        f.cubes.render(f, f.viewerPosition());
        // 60 pixels right of and below the centre, the red cube's +x face covers the green cube's.
        Color c = new Color(((BufferedImage) f.image).getRGB(310, 310));
        // Disposing before the asserts frees the frame whether or not they pass.
        f.dispose();
        assertTrue(c.getRed() > 0);
        assertEquals(0, c.getGreen());
    }

    @Test
    public void mouseOffCentreTurnsTheViewAndTheCentreHoldsIt() throws InterruptedException {
        Figure f = program();
        mouse(f, MouseEvent.MOUSE_MOVED, 300, 200);
        // The point lies 50 pixels right of and 50 above the window's centre (250, 250); the
        // asserts expect those offsets to give y = 0.1 and z = -0.1.
        assertEquals(0.1, f.velocity.y, 1e-12);
        assertEquals(-0.1, f.velocity.z, 1e-12);
        double[] before = values(f.orientation);
        waitFor(() -> !Arrays.equals(before, values(f.orientation)));

        mouse(f, MouseEvent.MOUSE_MOVED, 250, 250);
        // The first pause lets a frame already under way finish; the second checks that nothing
        // changes afterwards, with zero tolerance.
        Thread.sleep(100);
        double[] still = values(f.orientation);
        Thread.sleep(200);
        assertArrayEquals(still, values(f.orientation), 0);
    }

    @Test
    public void clickTogglesFill() {
        Figure f = program();
        boolean fill = f.fill;
        mouse(f, MouseEvent.MOUSE_CLICKED, 250, 250);
        assertEquals(!fill, f.fill);
        mouse(f, MouseEvent.MOUSE_CLICKED, 250, 250);
        assertEquals(fill, f.fill);
    }

    @Test
    public void upAndDownMoveTheViewerUntilReleased() throws InterruptedException {
        Figure f = program();
        double start = f.viewerDistance;
        key(f, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
        // The 0.5 margin asks for real travel rather than a single small step.
        waitFor(() -> f.viewerDistance < start - 0.5);
        // Down until the viewer is back beyond where it started, so the scene stays in view.
        key(f, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
        waitFor(() -> f.viewerDistance > start);
        key(f, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN);
        Thread.sleep(100);
        double still = f.viewerDistance;
        Thread.sleep(200);
        assertEquals(still, f.viewerDistance, 0);
    }

    // Run in a child JVM by closingTheWindowEndsTheProgram: starts the program and closes its window.
    public static void main(String[] args) {
        BSP.main(args);
        Figure f = window();
        // main returns right after this, so the child can only exit with code 0 if the program
        // ends itself on closing.
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "BSPTest").inheritIO().start();
        try {
            // waitFor returns false on timeout, which fails here as still running.
            assertTrue("still running", child.waitFor(30, TimeUnit.SECONDS));
            assertEquals(0, child.exitValue());
        } finally {
            // Kills a child left running after a failed assert; it has no effect once the child
            // has ended.
            child.destroyForcibly();
        }
    }
}
