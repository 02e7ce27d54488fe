/*
 * Plays short Leo scripts through ScriptPlayer and checks the result: pixel colours of the final
 * frame, the command list gat and the painter's delay. Scripts are built by ScriptPlayer.script or
 * played, one line per command. Each script line either names a new object, as "name
 * command(params)", or calls a method on an existing one, as "name.method(params)". The last two
 * tests call Parser.getCommand directly on single lines, which end in a newline, to check which
 * lines are rejected and how parameters are split.
 */
package talvaDor.language;

import talvaDor.animation.ScriptPlayer;
import talvaDor.command.ICommand;
import talvaDor.command.definition.Text;
import talvaDor.command.instruction.BeginEnd;
import talvaDor.production.Parser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import static org.junit.Assert.*;
import static talvaDor.animation.ScriptPlayer.played;

/** The Leo language as the player plays it: the Parser with Language and the commands. */
public class LanguageTest {

    /**
     * Colours are 0xRRGGBB with no alpha, the form rgb returns, so Color.getRGB values are masked
     * with WHITE before comparing.
     */
    private static final int RED = 0xff0000, GREEN = 0x00ff00, BLUE = 0x0000ff, WHITE = 0xffffff, BLACK = 0;

    @Test
    public void shapesAreDrawn() throws Exception {
        // set(r,c) groups the rectangle and circle, so jumpRelative moves both 250 down: 215,25
        // turns white and 215,275 blue. Hiding group h blanks the oval and polygon at 50,100 and
        // 120,120.
        File script = ScriptPlayer.script("l endpointLine(10,10,60,10,255,0,0)",
                "tr triangle(100,10,140,10,120,50,0,255,0,true)", "r rectangle(200,10,30,30,0,0,255,true)",
                "c circle(300,30,15,255,0,255,true)", "o oval(50,100,60,20,0,255,255,true)",
                "p polygon(100,100,140,100,140,140,100,140,255,255,0,true)", "t text(200,120,20,0,0,0,\"Hi, you\")",
                "i image(10,200,pic.gif)", "s set(r,c)", "s.jumpRelative(0,250)", "h set(o,p)", "h.setActive(false)");
        // The image is written into the script's own directory, where the script line names it as
        // a bare "pic.gif"; it must exist before play().
        File pic = new File(script.getParentFile(), "pic.gif");
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 20, 20);
        ImageIO.write(img, "gif", pic);
        ScriptPlayer p = new ScriptPlayer(script).play();
        assertEquals(RED, p.rgb(30, 10));
        assertEquals(GREEN, p.rgb(120, 20));
        assertEquals(BLUE, p.rgb(215, 275));
        assertEquals(0xff00ff, p.rgb(300, 280));
        assertEquals(WHITE, p.rgb(215, 25));
        assertEquals(WHITE, p.rgb(50, 100));
        assertEquals(WHITE, p.rgb(120, 120));
        // The 20 by 20 orange image drawn at 10,200 covers 20,210.
        assertEquals(Color.ORANGE.getRGB() & WHITE, p.rgb(20, 210));
        assertEquals("Hi, you", ((Text) p.gat.get(6)).getText());

        // This image line gives a width and height and a file URI in place of a bare name.
        ScriptPlayer url = played("j image(100,200,20,20," + pic.toURI() + ")");
        assertEquals(Color.ORANGE.getRGB() & WHITE, url.rgb(110, 210));
    }

    @Test
    public void objectsMoveOverFramesOrAtOnce() throws Exception {
        // Only the end state is checked. a ends at 20+100=120, d at 20+50=70, and b at 200. c
        // moves onto t near 300,300, and f jumps onto g near 250,350. Moving l's endpoint 1 to
        // 60,180 makes the line run from 20,140 to 60,180, through 40,160.
        ScriptPlayer p = played("a circle(20,20,5,255,0,0,true)", "a.moveRelative(100,0,3)",
                "b circle(20,60,5,255,0,0,true)", "b.moveAbsolute(200,60,2)",
                "c circle(20,100,5,255,0,0,true)", "t rectangle(300,300,10,10,0,0,255,true)", "c.moveTo(t,2)",
                "l endpointLine(20,140,60,140,0,255,0)", "l.moveEndpointAbs(1,60,180,2)",
                "d circle(20,220,5,255,0,0,true)", "d.jumpRelative(50,0)",
                "e circle(20,260,5,255,0,0,true)", "e.jumpAbsolute(150,260)",
                "f circle(20,300,5,255,0,0,true)", "g rectangle(250,350,10,10,0,0,255,true)", "f.jumpTo(g)");
        assertEquals(RED, p.rgb(120, 20));
        assertEquals(RED, p.rgb(200, 60));
        assertEquals(RED, p.rgb(297, 297));
        assertEquals(GREEN, p.rgb(40, 160));
        assertEquals(RED, p.rgb(70, 220));
        assertEquals(RED, p.rgb(150, 260));
        assertEquals(RED, p.rgb(247, 347));
        // Every start position is white again, so each object has left its start position.
        for (int y : new int[] {20, 60, 100, 220, 260, 300}) assertEquals(WHITE, p.rgb(20, y));
    }

    @Test
    public void appearanceChanges() throws Exception {
        ScriptPlayer p = played("a rectangle(10,10,40,40,255,0,0,true)", "a.setColor(0,0,255)",
                "b rectangle(100,10,40,40,0,0,0,true)", "b.smoothColor(100,50,300,4)",
                "t text(10,150,20,0,0,0,\"one\")", "t.setString(\"two, three\")",
                "c rectangle(200,10,40,40,255,0,0,true)", "d rectangle(220,30,40,40,0,255,0,true)", "c.shiftLayer(1)",
                "e rectangle(10,300,20,20,0,0,0,true)", "e.setActive(false)");
        assertEquals(BLUE, p.rgb(20, 20));
        // smoothColor(100,50,300,4) ends at 0x64, 0x32 and 0xff, so the 300 is held at 255.
        assertEquals(0x6432ff, p.rgb(110, 20));
        assertEquals("two, three", ((Text) p.gat.get(4)).getText());
        // After shiftLayer(1), c lies above the later d where they overlap, so 230,40 is red, not
        // green.
        assertEquals(RED, p.rgb(230, 40));
        assertEquals(WHITE, p.rgb(20, 310));
    }

    @Test
    public void instructionsRun() throws Exception {
        ScriptPlayer p = played("setSize(400,400)", "bgColor(0,0,128)", "setDelay(5)", "a circle(50,50,5,255,0,0,true)",
                "b circle(50,100,5,255,0,0,true)", "begin()", "a.moveRelative(100,0,5)", "", "b.moveRelative(100,0,5)", "  end()",
                "noop(2)");
        assertEquals(0x000080, p.rgb(390, 390));
        // setDelay does not store its argument as given: 5 reads back as 42 and 5000 as 1000.
        assertEquals(42, p.painter.getDelay());
        // The seven commands are setSize, bgColor, setDelay, a, b, one BeginEnd spanning begin()
        // to the indented end(), and noop. The blank line inside the block adds nothing.
        assertEquals(7, p.gat.size());
        assertTrue(p.gat.get(5) instanceof BeginEnd);
        assertEquals(RED, p.rgb(150, 50));
        assertEquals(RED, p.rgb(150, 100));
        assertEquals(1000, played("setDelay(5000)").painter.getDelay());
    }

    @Test
    public void wrongLinesAreSkippedAndTheRestPlays() throws Exception {
        // spin is not a method, zz was never defined, and a is already taken. Those three lines
        // are dropped, so 100,100 stays white.
        ScriptPlayer p = played("a circle(50,50,10,255,0,0,true)", "a.spin(3)", "zz.moveRelative(10,0,1)",
                "a circle(100,100,10,0,0,255,true)", "b circle(150,50,10,0,255,0,true)");
        assertEquals(2, p.gat.size());
        assertEquals(RED, p.rgb(50, 50));
        assertEquals(WHITE, p.rgb(100, 100));
        assertEquals(GREEN, p.rgb(150, 50));
    }

    @Test
    public void everyWrongLineGivesNoCommand() {
        // One parser remembers earlier names, so the second "a circle" fails as a duplicate. A
        // line also fails when a method does not suit its object, as setString on a circle, when
        // it targets itself, or when it has too few parameters.
        Parser par = new Parser(null);
        assertNotNull(par.getCommand("a circle(50,50,10,255,0,0,true)\n"));
        String[] wrong = {"wobble(3)", "a.spin(3)", "a wobble(1,2)", "a.moveRelative(1,2)", "circle(1,2,3,0,0,0,true)",
                "zz.moveRelative(10,0,1)", "a circle(100,100,10,0,0,255,true)", "s set(a,nothere)", "a.setString(\"x\")",
                "a.moveTo(a,2)", "b circle(1,2,3)", "this is no command", "", "end()"};
        for (String line : wrong) assertNull(line, par.getCommand(line + "\n"));
        // The group s accepts moveRelative but not moveAbsolute.
        assertNotNull(par.getCommand("s set(a)"));
        assertNull(par.getCommand("s.moveAbsolute(1,2,3)"));
        assertNotNull(par.getCommand("s.moveRelative(1,2,3)"));
    }

    @Test
    public void parametersSplitOnCommasOutsideQuotes() {
        Parser par = new Parser(null);
        // Spaces outside quotes are trimmed and the quotes removed. Commas, dots, brackets and the
        // trailing space inside the quotes are kept.
        ICommand text = par.getCommand("t text( 1, 2,3,0,0,0,\"Hi, a.b (x) \")\n");
        assertArrayEquals(new String[] {"1", "2", "3", "0", "0", "0", "Hi, a.b (x) "}, text.getParameter());
        assertEquals("text", text.getCommand());
        // A line without a trailing newline also parses.
        assertArrayEquals(new String[] {"x, y"}, par.getCommand("t.setString(\"x, y\")").getParameter());
        assertEquals(0, par.getCommand("begin()").getParameter().length);
    }
}
