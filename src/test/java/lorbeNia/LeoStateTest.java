/*
 * Feeds parsed script lines one at a time to a LeoState through each command's modifyBuilderState.
 * It then walks the frames with prevFrame and nextFrame to check what each frame holds. The state
 * and parser are fields, so a later build call keeps adding to the frames already made.
 */
package lorbeNia;

import lorbeNia.set.GOVector;
import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.LineGO;
import lorbeNia.set.objects.TextGO;

import talvaDor.production.Parser;

import java.awt.Color;
import java.awt.Point;

import org.junit.Test;

import static org.junit.Assert.*;

/** The builder state, fed a script's commands in order. */
public class LeoStateTest {

    private final LeoState s = new LeoState();
    private final Parser par = new Parser(null);

    /**
     * Every line must parse to a command, because the result of getCommand is used without a null
     * check.
     */
    private LeoState build(String... lines) {
        for (String line : lines) par.getCommand(line).modifyBuilderState(s);
        return s;
    }

    @Test
    public void commandsBuildFramesOfObjects() {
        build("setSize(400,300)", "bgColor(1,2,3)", "setDelay(100)", "a circle(10,10,5,255,0,0,true)",
                "b rectangle(50,50,10,10,0,0,255,false)", "g set(a,b)", "a.moveRelative(10,0,4)", "b.setColor(0,255,0)",
                "l endpointLine(0,0,10,10,0,0,0)", "l.moveEndpointAbs(1,30,30,2)", "a.setActive(false)",
                "t text(5,5,12,0,0,0,\"x\")", "t.setString(\"y, z\")", "b.shiftLayer(-1)", "noop(3)");
        // The test expects only the moveRelative of a and the setColor of b to open frames through
        // newFrame, which leaves three frames with the last one current.
        assertEquals(2, s.currentFrame());
        assertFalse(s.findObject("a").getActive());
        assertEquals(new Point(30, 30), s.findObject("l").getEndpoint(1));
        assertEquals("y, z", ((TextGO) s.findObject("t")).getText());
        assertEquals(Color.GREEN, s.findObject("b").getColor());
        GOVector last = (GOVector) s.frames.get(2);
        // shiftLayer(-1) removes b from index 1 and reinserts it at max(0, min(size, 1-1)) = 0.
        assertEquals(0, last.indexOf(s.findObject("b")));

        s.prevFrame();
        assertEquals(20, s.findObject("a").getX());
        assertEquals(Color.BLUE, s.findObject("b").getColor());
        assertEquals(1, s.findObject("b").getColorInterFrames());
        // l was defined while frame 2 was current, and addForward reaches only the current frame
        // and the frames after it.
        assertNull(s.findObject("l"));
        s.prevFrame();
        s.prevFrame();
        assertEquals(0, s.currentFrame());
        assertEquals(10, s.findObject("a").getX());
        assertEquals(4, s.findObject("a").getMovementInterFrames());
        assertTrue(s.findObject("a").getActive());
        assertNotNull(s.findObject("g"));
        // nextFrame stops at frames.size()-1, so four calls from frame 0 end at frame 2.
        for (int i = 0; i < 4; i++) s.nextFrame();
        assertEquals(2, s.currentFrame());
    }

    @Test
    public void movesOpenAFrameAfterTheCurrentOneAndDefinitionsReachTheFramesAfter() {
        build("a circle(10,10,5,255,0,0,true)", "a.jumpRelative(5,0)", "a.jumpAbsolute(100,100)",
                "b circle(1,1,5,255,0,0,true)", "a.jumpTo(b)", "a.smoothColor(-255,10,0,3)");
        // The four changes of a each open a frame, giving frames 0 to 4. smoothColor(-255,10,0,3)
        // takes red (255,0,0) to (0,10,0).
        assertEquals(4, s.currentFrame());
        assertEquals(new Color(0, 10, 0), s.findObject("a").getColor());
        s.prevFrame();
        assertEquals(3, s.findObject("a").getColorInterFrames());
        assertEquals(1, s.findObject("a").getX());
        s.prevFrame();
        assertEquals(100, s.findObject("a").getX());
        assertEquals(1, s.findObject("a").getMovementInterFrames());

        s.prevFrame();
        s.prevFrame();
        // Back at frame 0, addForward puts c into frame 0 and a clone of it into each of frames 1
        // to 4.
        build("c circle(1,1,5,0,0,0,true)");
        GraphicObject first = s.findObject("c");
        // newFrame inserts a clone of frame 0 at index 1 and moves the older frames up by one.
        // That makes six frames, and the c in the new frame is a clone of first.
        build("a.moveAbsolute(50,60,7)");
        assertEquals(1, s.currentFrame());
        assertEquals(new Point(50, 60), new Point(s.findObject("a").getX(), s.findObject("a").getY()));
        assertNotSame(first, s.findObject("c"));
        for (int i = 2; i < s.frames.size(); i++) assertNotNull(((GOVector) s.frames.get(i)).find("c"));
        assertEquals(6, s.frames.size());
    }
}
