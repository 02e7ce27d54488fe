/*
 * Writes one script through every JLeoScript command and checks its text against the file and both
 * copies. It then parses each line and plays the file with a ScriptPlayer built on a Painter, a
 * Gather and an ApplicationRetriever.
 */
package talvaDor.language;

import talvaDor.animation.ScriptPlayer;
import talvaDor.production.Parser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import static org.junit.Assert.*;

/** Scripts written by JLeoScript are read back by the player. */
public class JLeoScriptTest {

    @Test
    public void everyCommandWrittenIsReadBackAndPlayed() throws Exception {
        File dir = Files.createTempDirectory("leo").toFile();
        File file = new File(dir, "written.leo");
        JLeoScript s = new JLeoScript(file);
        s.setSize(400, 300);
        s.bgColor(255, 255, 255);
        s.setDelay(42);
        s.newCircle("c", 50, 50, 10, 255, 0, 0, true);
        s.newRectangle("r", 100, 100, 20, 20, 0, 0, 255, true);
        s.newText("t", 10, 290, 12, 0, 0, 0, "Hi, all");
        s.newTriangle("tr", 300, 10, 340, 10, 320, 40, 0, 255, 0, false);
        s.newOval("o", 300, 100, 40, 20, 0, 255, 0, false);
        s.newPolygon("p", new int[] {300, 340, 340}, new int[] {200, 200, 240}, 0, 255, 0, true);
        s.newEndpointLine("l", 10, 150, 60, 150, 0, 0, 0);
        s.newImage("i", 5, 5, "pic.gif");
        s.newImage("j", 5, 5, 10, 10, "pic.gif");
        s.newSet("s", new String[] {"c", "r"});
        s.begin();
        s.moveRelative("c", 100, 0, 2);
        s.moveAbsolute("r", 200, 200, 2);
        s.end();
        s.moveTo("c", "r", 2);
        s.jumpRelative("r", 10, 0);
        s.jumpAbsolute("c", 150, 50);
        s.jumpTo("o", "tr");
        s.setColor("c", 0, 0, 255);
        s.smoothColor("r", 0, 255, 0, 2);
        s.setString("t", "Bye, all");
        s.shiftLayer("c", 1);
        s.setActive("l", false);
        s.moveEndpointAbs("l", 1, 60, 200, 2);
        s.noop(2);
        s.close();
        s.flushCopy(new File(dir, "copy.leo").getPath());
        s.flushFileCopy(new File(dir, "copy2.leo"));

        String[] lines = s.getScript().split("\n");
        // There is one line per call from setSize to noop, with begin and end included, which
        // makes 28.
        assertEquals(28, lines.length);
        assertEquals(s.getScript(), new String(Files.readAllBytes(file.toPath())));
        assertEquals(s.getScript(), new String(Files.readAllBytes(new File(dir, "copy.leo").toPath())));
        assertEquals(s.getScript(), new String(Files.readAllBytes(new File(dir, "copy2.leo").toPath())));
        Parser par = new Parser(dir.getPath());
        for (String line : lines) {
            // Every line must parse to a command except end(), for which getCommand returns null;
            // Retriever closes the block on that line itself. The line doubles as the assertion
            // message.
            assertEquals(line, line.equals("end()"), par.getCommand(line) == null);
        }

        ScriptPlayer p = new ScriptPlayer(file).play();
        // The 28 lines, less end() and the two commands folded into the begin block, leave 25
        // entries in the Gather.
        assertEquals(25, p.gat.size());
        // c jumped to (150,50) and was set to blue.
        assertEquals(0x0000ff, p.rgb(150, 50));
    }
}
