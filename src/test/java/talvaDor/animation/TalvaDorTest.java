/*
 * Sets up the TalvaDor applet as a host would. An AppletStub answers getParameter from a map
 * naming the script URL, the GUI image folder and the size. init runs on the event thread after
 * the applet is added to a visible JFrame. The painter and controls are then taken from the
 * applet's content pane and the script is played.
 */
package talvaDor.animation;

import talvaDor.TalvaDor;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.net.URL;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.*;

/** The applet, set up as its host sets it up. */
public class TalvaDorTest {

    @Test
    public void playsTheScriptOfItsParametersInItsHost() throws Exception {
        Map<String, String> params = Map.of(
                "file", ScriptPlayer.script("c circle(50,50,10,255,0,0,true)", "c.moveRelative(100,0,2)").toURI().toString(),
                "gui", TalvaDor.class.getResource("/img/player/").toString(), "width", "500", "height", "370");
        TalvaDor applet = new TalvaDor();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        JFrame host = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            host.add(applet);
            host.setSize(500, 400);
            host.setVisible(true);
            applet.init();
        });
        ScriptPlayer p = new ScriptPlayer(applet.getContentPane());
        // The painter is expected to be 300 high, less than the height parameter of 370, with the
        // controls placed directly below it.
        assertEquals(new Dimension(500, 300), p.painter.getSize());
        assertEquals(300, p.controls.getY());
        assertTrue(p.controls.playButt.getIcon().getIconWidth() > 0);
        p.click(p.controls.playButt);
        p.waitEnd();
        // The circle ends 100 pixels to the right of its start, at (150,50).
        assertEquals(0xff0000, p.rgb(150, 50));
        host.dispose();
    }
}
