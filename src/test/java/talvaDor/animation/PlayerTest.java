/*
 * Drives the desktop player end to end. Each test writes a script to a temporary test.leo, opens a
 * JLeoFrame on it and presses its buttons on the event thread through ScriptPlayer. It then checks
 * the painted pixels, the painter's line counter and which buttons are enabled. Button state marks
 * progress: Play enabled again means a step or a pause has finished, and Play disabled with
 * Reverse enabled means the end was reached. Every window opened is kept in frames and disposed
 * after each test.
 */
package talvaDor.animation;

import lanneVia.JLeoFrame;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;
import static talvaDor.animation.ScriptPlayer.*;

/** The desktop player, lanneVia.JLeoFrame, driven through its buttons. */
public class PlayerTest {

    /**
     * These are RGB values without the alpha byte, as ScriptPlayer.rgb returns them.
     */
    private static final int RED = 0xff0000, GREEN = 0x00ff00, BLUE = 0x0000ff, WHITE = 0xffffff;

    private final List<JLeoFrame> frames = new ArrayList<>();

    /**
     * The window is shown before it is wrapped, because ScriptPlayer takes the painter and the
     * controls from the content pane as components 0 and 1.
     */
    private ScriptPlayer open(String... lines) throws Exception {
        JLeoFrame frame = window(new JLeoFrame(script(lines)));
        frames.add(frame);
        return new ScriptPlayer(frame.getContentPane());
    }

    @After
    public void close() {
        for (JLeoFrame f : frames) f.dispose();
    }

    @Test
    public void startSizesTheCanvasByTheFirstLineAndShowsEveryIcon() throws Exception {
        ScriptPlayer p = open("setSize(500,300)", "c circle(10,10,5,0,0,0,true)");
        assertEquals("test.leo", frames.get(0).getTitle());
        // The painter takes the script's setSize, and the controls sit directly below it at y 300.
        assertEquals(new Dimension(500, 300), p.painter.getSize());
        assertEquals(300, p.controls.getY());
        PainterControls c = p.controls;
        for (JButton b : new JButton[] {c.playButt, c.playRevButt, c.stopButt, c.pauseButt, c.plusButt,
                c.minusButt, c.stepForwardButt, c.stepBackwardButt}) {
            assertTrue(b.getIcon().getIconWidth() > 0 && b.getRolloverIcon().getIconWidth() > 0);
        }
        // The test expects a width below 400 to be raised to 400, and a script without setSize to
        // be drawn at 400 by 400.
        assertEquals(new Dimension(400, 200), open("setSize(300,200)").painter.getSize());
        assertEquals(new Dimension(400, 400), open("c circle(10,10,5,0,0,0,true)").painter.getSize());
    }

    @Test
    public void playReadsDrawsAndAnimatesTheScript() throws Exception {
        ScriptPlayer p = open("setSize(400,300)", "c circle(50,50,10,255,0,0,true)", "c.moveRelative(100,0,3)",
                "r rectangle(200,200,20,20,0,0,255,true)");
        p.click(p.controls.playButt);
        p.waitEnd();
        // At the end the read progress bar is full. The circle has moved 100 to the right, so it
        // is no longer drawn at (50,50).
        assertEquals(p.controls.RetBar.getMaximum(), p.controls.RetBar.getValue());
        assertEquals(WHITE, p.rgb(50, 50));
        assertEquals(RED, p.rgb(150, 50));
        assertEquals(BLUE, p.rgb(210, 210));
        assertFalse(p.controls.playButt.isEnabled());
        assertTrue(p.controls.playRevButt.isEnabled());
    }

    @Test
    public void pauseHaltsAfterTheCommandAndStopReplaysFromTheStart() throws Exception {
        // setDelay(50) slows the playing enough to pause it after the second command.
        ScriptPlayer p = open("setDelay(50)", "c circle(50,50,10,255,0,0,true)", "c.moveRelative(100,0,10)",
                "r rectangle(200,200,20,20,0,0,255,true)", "ln endpointLine(10,100,60,100,0,0,0)",
                "ln.moveEndpointAbs(1,60,150,2)", "c.setColor(0,255,0)");
        p.click(p.controls.playButt);
        waitFor(() -> p.painter.getLineCounter() == 2);
        p.click(p.controls.pauseButt);
        waitFor(() -> p.controls.playButt.isEnabled());
        // The extra wait checks that no further command runs while paused. The circle has already
        // moved, but the rectangle is not drawn yet.
        Thread.sleep(300);
        assertEquals(2, p.painter.getLineCounter());
        assertEquals(RED, p.rgb(150, 50));
        assertEquals(WHITE, p.rgb(210, 210));

        p.click(p.controls.playButt);
        p.waitEnd();
        BufferedImage first = p.picture();
        // The alpha byte is masked off before the colour is compared.
        assertEquals(GREEN, first.getRGB(150, 50) & WHITE);
        p.click(p.controls.stopButt);
        // After Stop, Reverse is disabled and the circle is gone, so the player is back at the
        // start.
        waitFor(() -> !p.controls.playRevButt.isEnabled());
        assertEquals(WHITE, p.rgb(150, 50));
        while (p.painter.getLineCounter() < 4) step(p, p.controls.stepForwardButt, 1);
        // Stepping until the line counter reaches 4 draws the line, and (55,100) lies on its black
        // segment.
        assertEquals(0, p.rgb(55, 100));
        p.click(p.controls.playButt);
        p.waitEnd();
        // Playing again after Stop must give exactly the same final picture as the first play.
        assertArrayEquals(pixels(first), pixels(p.picture()));
    }

    @Test
    public void eachStepRunsOneCommand() throws Exception {
        ScriptPlayer p = open("setSize(400,300)", "a circle(50,50,10,255,0,0,true)", "b circle(100,50,10,0,255,0,true)");
        stepToTheFirstShape(p);
        assertEquals(RED, p.rgb(50, 50));
        assertEquals(WHITE, p.rgb(100, 50));
        // Each forward step adds one shape, and each backward step removes only the last one
        // added.
        step(p, p.controls.stepForwardButt, 1);
        assertEquals(GREEN, p.rgb(100, 50));
        step(p, p.controls.stepBackwardButt, 1);
        assertEquals(WHITE, p.rgb(100, 50));
        assertEquals(RED, p.rgb(50, 50));
        step(p, p.controls.stepBackwardButt, 1);
        assertEquals(WHITE, p.rgb(50, 50));
    }

    /** The first steps run the first line together with the second, which is the first shape here. */
    private void stepToTheFirstShape(ScriptPlayer p) throws Exception {
        while (p.painter.getLineCounter() < 1) step(p, p.controls.stepForwardButt, 1);
        assertEquals(1, p.painter.getLineCounter());
    }

    /**
     * After each click it waits for Play to be enabled again, which signals that the step has
     * finished.
     */
    private void step(ScriptPlayer p, JButton b, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            p.click(b);
            waitFor(() -> p.controls.playButt.isEnabled());
        }
    }

    @Test
    public void reverseUndoesEachCommandBackToTheStart() throws Exception {
        String[] lines = {"setSize(400,300)", "a rectangle(10,10,40,40,255,0,0,true)", "b rectangle(30,30,40,40,0,0,255,true)",
                "t text(100,100,20,0,0,0,\"one\")", "b.shiftLayer(-5)", "a.setColor(0,255,0)", "t.setString(\"two\")",
                "b.setActive(false)", "a.moveRelative(100,0,2)"};
        ScriptPlayer p = open(lines);
        stepToTheFirstShape(p);
        // seen is indexed by line counter. Index 0 is only a placeholder, and index 1 is the
        // picture after the first shape.
        List<int[]> seen = new ArrayList<>(List.of(new int[0], pixels(p.picture())));
        for (int i = 2; i < lines.length; i++) {
            step(p, p.controls.stepForwardButt, 1);
            assertEquals(i, p.painter.getLineCounter());
            seen.add(pixels(p.picture()));
        }
        for (int i = lines.length - 1; i > 1; i--) {
            step(p, p.controls.stepBackwardButt, 1);
            // A backward step from counter i must restore the exact picture recorded at i-1. This
            // covers the layer shift, the colour and text changes and the hidden object.
            assertArrayEquals("undoing line " + i, seen.get(i - 1), pixels(p.picture()));
        }
        p.click(p.controls.playButt);
        p.waitEnd();
        p.click(p.controls.playRevButt);
        // Reverse from the end runs back to the start, where Play is enabled and Reverse is not.
        waitFor(() -> p.controls.playButt.isEnabled() && !p.controls.playRevButt.isEnabled());
        // (115,15) lies inside a after its move, and (40,40) is where a and b overlap. Both are
        // white once every command is undone.
        assertEquals(WHITE, p.rgb(115, 15));
        assertEquals(WHITE, p.rgb(40, 40));
    }

    @Test
    public void plusAndMinusChangeTheSpeedUpToTheirLimits() throws Exception {
        ScriptPlayer p = open("c circle(50,50,10,255,0,0,true)");
        p.click(p.controls.playButt);
        p.waitEnd();
        // The speed bar starts at 5 and is bounded by 0 and 10. Plus disables itself at the top
        // and minus at the bottom, and leaving the top enables plus again.
        assertEquals(5, p.controls.speedBar.getValue());
        for (int i = 0; i < 5; i++) p.click(p.controls.plusButt);
        assertEquals(10, p.controls.speedBar.getValue());
        assertFalse(p.controls.plusButt.isEnabled());
        for (int i = 0; i < 10; i++) p.click(p.controls.minusButt);
        assertEquals(0, p.controls.speedBar.getValue());
        assertFalse(p.controls.minusButt.isEnabled());
        assertTrue(p.controls.plusButt.isEnabled());
    }

    /** Started as the README starts it, played, then closed: the program must end. */
    public static class Closing {
        /**
         * Runs in its own JVM: it starts the player through its main method on the script in args,
         * plays it, then sends a window-closing event on the event thread.
         */
        public static void main(String[] args) throws Exception {
            JLeoFrame.main(args);
            Frame frame = Frame.getFrames()[0];
            ScriptPlayer p = new ScriptPlayer(((JLeoFrame) frame).getContentPane());
            p.click(p.controls.playButt);
            p.waitEnd();
            SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        }
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        // Starts Closing with this JVM's java binary and class path on example.leo, sharing its
        // output streams.
        Process java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), Closing.class.getName(), "example.leo").inheritIO().start();
        // The child must exit by itself within 20 seconds with code 0. destroyForcibly ends it if
        // it hangs, so it never outlives the test.
        boolean ended = java.waitFor(20, TimeUnit.SECONDS);
        java.destroyForcibly();
        assertTrue(ended);
        assertEquals(0, java.exitValue());
    }

    @Test
    public void playsAScriptReadFromAUrl() throws Exception {
        // The script is given as a file URL and read through Filereader's URLConnection. The blank
        // line has no '(' and is skipped, and the spaces around the end line are trimmed by
        // Retriever.
        String url = script("setSize(450,300)", "c circle(50,50,10,255,0,0,true)", "begin()", "c.jumpRelative(0,100)", "",
                " end ()", "d circle(200,50,10,0,0,255,true)").toURI().toString();
        JLeoFrame frame = window(new JLeoFrame(url));
        frames.add(frame);
        ScriptPlayer p = new ScriptPlayer(frame.getContentPane());
        assertEquals(new Dimension(450, 300), p.painter.getSize());
        p.click(p.controls.playButt);
        p.waitEnd();
        assertEquals(RED, p.rgb(50, 150));
        assertEquals(BLUE, p.rgb(200, 50));
        // Four commands are played: setSize, c, the begin block holding the jump, and d. The blank
        // line and the end line add none.
        assertEquals(4, p.painter.getLineCounter());
        assertEquals(p.controls.RetBar.getMaximum(), p.controls.RetBar.getValue());
    }
}
