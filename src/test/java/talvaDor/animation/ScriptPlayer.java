package talvaDor.animation;

import lanneVia.JLeoFrame;
import lanneVia.production.ApplicationRetriever;

import talvaDor.buffer.Gather;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import static org.junit.Assert.assertTrue;

/**
 * Test helper: plays a script as the player joins its parts, either a Painter with its
 * PainterControls, a Gather and an ApplicationRetriever, or the parts of a real window.
 */
public class ScriptPlayer {
    public Gather gat;
    public Painter painter;
    public PainterControls controls;

    /** A Painter drawing into an image, its controls and the retriever of a local script. */
    public ScriptPlayer(File script) {
        // Parts joined as the player joins them, with a 400 by 400 image standing for the screen.
        gat = new Gather(50, 10);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        painter = new Painter(gat, image, image.getGraphics(), 400, 400);
        controls = new PainterControls(painter, new ApplicationRetriever(gat, script), null);
    }

    /** The painter and the controls of a window, an applet's content pane among them. */
    public ScriptPlayer(Container pane) {
        // Relies on the painter being the first component of the pane and the controls the second.
        painter = (Painter) pane.getComponent(0);
        controls = (PainterControls) pane.getComponent(1);
    }

    public static File script(String... lines) throws Exception {
        File dir = Files.createTempDirectory("leo").toFile();
        File f = new File(dir, "test.leo");
        // Each line is written with a line separator after it.
        Files.write(f.toPath(), Arrays.asList(lines));
        return f;
    }

    public static ScriptPlayer played(String... lines) throws Exception {
        return new ScriptPlayer(script(lines)).play();
    }

    /** Presses Play and waits for the end. */
    public ScriptPlayer play() throws Exception {
        click(controls.playButt);
        waitEnd();
        return this;
    }

    public static JLeoFrame window(JLeoFrame frame) throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
        return frame;
    }

    public void click(JButton b) throws Exception {
        // Clicked on the event thread, and the call waits until the click is handled.
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** Waits until the player has reached the end of the script. */
    public void waitEnd() throws Exception {
        // The end shows as reverse play enabled and play disabled.
        waitFor(() -> controls.playRevButt.isEnabled() && !controls.playButt.isEnabled());
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls every 20 ms and fails after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // The extra 100 ms lets the painting that follows the change settle.
        Thread.sleep(100);
    }

    /** What the painter draws now, as an image (painted on the event thread, as AWT paints it). */
    public BufferedImage picture() throws Exception {
        BufferedImage b = new BufferedImage(painter.getWidth(), painter.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Painted on the event thread so it does not race the player's own painting.
        SwingUtilities.invokeAndWait(() -> painter.paint(b.getGraphics()));
        return b;
    }

    public static int[] pixels(BufferedImage b) {
        return b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth());
    }

    public int rgb(int x, int y) throws Exception {
        // The mask drops alpha, so results compare with 0xRRGGBB values.
        return picture().getRGB(x, y) & 0xffffff;
    }
}
