/*
 * Checks graphic objects against their script form and against GOVector. Each kind of object
 * writes its declaration, and the Parser reads the line just written back into an object of the
 * same kind. A fill flag set through IGraphicObject is checked by drawing into an image. GOVector
 * cloning, lookup and subtraction are checked on the same ten objects.
 */
package lorbeNia.set.objects;

import lorbeNia.set.GOVector;

import talvaDor.command.definition.ACommandDefinition;
import talvaDor.language.JLeoScript;
import talvaDor.production.Parser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import static org.junit.Assert.*;

/** Graphic objects write their declarations, and the parser reads them back. */
public class GraphicObjectTest {

    private static final Color C = new Color(10, 20, 30);

    /**
     * Builds one object of each kind, all in colour C. The text holds a comma and parentheses so
     * that the parser's quoting is exercised.
     */
    private static GraphicObject[] objects() {
        return new GraphicObject[] {new CircleGO("c", 50, 60, 10, C, true), new LineGO("l", 1, 2, 30, 40, C),
                new OvalGO("o", 100, 50, 40, 20, C, false), new RectangleGO("r", 10, 10, 30, 20, C, true),
                new SquareGO("q", 5, 5, 15, C, false),
                new TriangleGO("t", new int[] {1, 20, 10}, new int[] {1, 1, 20}, C, true),
                new PolygonGO("p", new int[] {1, 20, 20, 1}, new int[] {1, 1, 20, 20}, C, false),
                new TextGO("x", 10, 100, 14, C, "Hi, there (1.0)"),
                new LeoImageGO("i", 3, 4, 20, 30, "pic.gif", (java.awt.Image) null),
                new SetGO("s", new String[] {"c", "r"})};
    }

    @Test
    public void declarationsAreReadBackAsTheSameObjects() throws Exception {
        File dir = Files.createTempDirectory("leo").toFile();
        JLeoScript written = new JLeoScript(new File(dir, "a.leo"));
        JLeoScript again = new JLeoScript(new File(dir, "b.leo"));
        // The temporary directory becomes the base directory that the parser passes on for image
        // definitions.
        Parser par = new Parser(dir.getPath());
        for (GraphicObject obj : objects()) {
            obj.doDeclaration(written);
            String[] lines = written.getScript().split("\n");
            // Only the last line written is parsed. The ')' inside the quoted text does no harm,
            // because getCommand takes the last ')' and splits only on commas outside quotes.
            GraphicObject read = ((ACommandDefinition) par.getCommand(lines[lines.length - 1])).toGraphicObject();
            assertEquals(obj.getId(), read.getId());
            // A square is expected to come back as a rectangle.
            assertEquals(obj instanceof SquareGO ? RectangleGO.class : obj.getClass(), read.getClass());
            read.doDeclaration(again);
        }
        written.close();
        again.close();
        // Declaring the read objects again must give identical text, one line per object, 10 lines
        // in all.
        assertEquals(written.getScript(), again.getScript());
        assertEquals(10, written.getScript().split("\n").length);
    }

    @Test
    public void fillSetThroughTheInterfaceIsDrawn() {
        IGraphicObject[] shapes = {new TriangleGO("t", new int[] {0, 40, 0}, new int[] {0, 0, 40}, C, false),
                new PolygonGO("p", new int[] {0, 40, 40, 0}, new int[] {0, 0, 40, 40}, C, false)};
        for (IGraphicObject shape : shapes) {
            shape.setFilled(true);
            BufferedImage b = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
            shape.draw(null, b.getGraphics());
            // The point (10,10) lies inside both the triangle and the square. It shows C only if
            // setFilled took effect, since the rest of a new image stays black.
            assertEquals(C.getRGB(), b.getRGB(10, 10));
        }
    }

    @Test
    public void goVectorFindsClonesAndSubtracts() {
        GOVector v = new GOVector();
        for (GraphicObject obj : objects()) v.add(obj);
        GOVector copy = (GOVector) v.clone();
        copy.find("p").moveRelative(5, 5);
        copy.find("c").setColor(Color.RED);
        // The clone is deep: moving the copy's polygon leaves the original's box at 1 to 20, which
        // is 19 wide and 19 high.
        assertEquals(new java.awt.Rectangle(1, 1, 19, 19), v.find("p").getBoundingBox());
        assertEquals(C, v.find("c").getColor());
        assertNull(v.find("nothere"));

        GOVector some = new GOVector();
        some.add(copy.find("c"));
        some.add(copy.find("x"));
        // some holds the copy's objects, not v's, yet c and x are still taken out. That leaves 10
        // - 2 = 8, and the ones left are v's own instances.
        GOVector rest = v.minus(some);
        assertEquals(8, rest.size());
        assertNull(rest.find("c"));
        assertSame(v.find("l"), rest.find("l"));
        try {
            // GOVector accepts only graphic objects; adding a String throws ClassCastException.
            v.add("no graphic object");
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
