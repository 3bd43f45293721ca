package obnolin;

/**
 * Keeps the main window it was made for.
 */
public class FrameController {

    final MainFrame frame;

    public FrameController(MainFrame frame) {
        this.frame = frame;
    }
}
