/*
 * Builds the animation control panel for the desktop frame. It fills the inherited icon fields
 * from classpath resources under a path prefix, then runs the inherited component setup with the
 * painter and retriever. Each of the eight buttons has a plain icon and a Roll variant, and there
 * are four side images.
 */
package lanneVia.animation;

import talvaDor.animation.Painter;
import talvaDor.animation.PainterControls;
import talvaDor.production.Retriever;

import javax.swing.ImageIcon;

/**
 * Definition of a set of functions buttons that permits to the user to controll the Animation
 */
public class ApplicationPainterControls extends PainterControls {

    public ApplicationPainterControls(Painter painter, Retriever ret, String guiUrl){
        try{
            // A missing resource makes getResource return null and the ImageIcon constructor
            // throw. The exception is ignored, so icons from that file onward keep their earlier
            // values.
            loadLocalImage(guiUrl);
        }catch (Exception e){
        }

        // Icons are assigned before this call, so the setup sees the images that loaded.
        initComponents(painter, ret);
    }

    /**
     * The prefix is joined directly to each file name, so it needs its trailing slash, as in
     * "/img/player/". A leading slash makes getResource resolve from the classpath root.
     */
    private void loadLocalImage(String guiPath) throws Exception{
        play=               new ImageIcon(getClass().getResource(guiPath+"play.gif"));
        playRev=            new ImageIcon(getClass().getResource(guiPath+"playRev.gif"));
        stop=               new ImageIcon(getClass().getResource(guiPath+"stop.gif"));
        pause=              new ImageIcon(getClass().getResource(guiPath+"pause.gif"));
        plus=               new ImageIcon(getClass().getResource(guiPath+"plus.gif"));
        minus=              new ImageIcon(getClass().getResource(guiPath+"minus.gif"));
        stepBackward=       new ImageIcon(getClass().getResource(guiPath+"stepBackward.gif"));
        stepForward=        new ImageIcon(getClass().getResource(guiPath+"stepForward.gif"));
        playRoll=           new ImageIcon(getClass().getResource(guiPath+"playRoll.gif"));
        playRevRoll=        new ImageIcon(getClass().getResource(guiPath+"playRevRoll.gif"));
        stopRoll=           new ImageIcon(getClass().getResource(guiPath+"stopRoll.gif"));
        pauseRoll=          new ImageIcon(getClass().getResource(guiPath+"pauseRoll.gif"));
        plusRoll=           new ImageIcon(getClass().getResource(guiPath+"plusRoll.gif"));
        minusRoll=          new ImageIcon(getClass().getResource(guiPath+"minusRoll.gif"));
        stepBackwardRoll=   new ImageIcon(getClass().getResource(guiPath+"stepBackwardRoll.gif"));
        stepForwardRoll=    new ImageIcon(getClass().getResource(guiPath+"stepForwardRoll.gif"));
        upperSide=          new ImageIcon(getClass().getResource(guiPath+"upperSide.gif"));
        lowerSide=          new ImageIcon(getClass().getResource(guiPath+"lowerSide.gif"));
        rightSide=          new ImageIcon(getClass().getResource(guiPath+"rightSide.gif"));
        leftSide=           new ImageIcon(getClass().getResource(guiPath+"leftSide.gif"));
    }
}
