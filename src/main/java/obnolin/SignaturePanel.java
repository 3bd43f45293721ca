package obnolin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Draws a signature with the mouse and saves it as a PNG. A signature already saved in the file
 * is shown to start with; saving a cleared panel deletes the file.
 */
public class SignaturePanel extends JPanel {

    private final File file;
    private BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
    private boolean blank = true;
    private Point last;

    public SignaturePanel(String fileName) {
        super(new FlowLayout(FlowLayout.RIGHT));
        file = new File(fileName);
        setBackground(Color.WHITE);
        try {
            if (file.exists()) {
                image.createGraphics().drawImage(ImageIO.read(file), 0, 0, null);
                blank = false;
            }
        } catch (IOException ex) {
            System.out.println("Could not read the signature " + file);
        }
        JButton clear = new JButton("Clear");
        clear.addActionListener(e -> {
            image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
            blank = true;
            repaint();
        });
        add(clear);
        MouseAdapter pen = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                last = e.getPoint();
            }

            public void mouseDragged(MouseEvent e) {
                Graphics2D g = image.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(Color.BLACK);
                g.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                g.drawLine(last.x, last.y, e.getX(), e.getY());
                g.dispose();
                last = e.getPoint();
                blank = false;
                repaint();
            }
        };
        addMouseListener(pen);
        addMouseMotionListener(pen);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(image, 0, 0, null);
    }

    /**
     * Writes the drawing to the file, or deletes the file when nothing is drawn. In the temp
     * directory, the file goes at exit, as the inspection's other files there do.
     */
    public void save() {
        try {
            if (blank) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
                ImageIO.write(image, "png", file);
                if (file.getParentFile().equals(new File(Main.tempDirectory))) {
                    file.deleteOnExit();
                }
            }
        } catch (IOException ex) {
            System.out.println("Could not save the signature " + file);
        }
    }
}
