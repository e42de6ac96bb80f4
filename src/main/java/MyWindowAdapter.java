import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Class that listens for window events
class MyWindowAdapter extends WindowAdapter {
    // Close the program when the user closes the window
    public void windowClosing(WindowEvent event) {
        // Ends the JVM, which also stops the endless animation thread.
        System.exit(0);
    }
}
