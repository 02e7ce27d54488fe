/*
 * Opens a desktop window that plays an animation script. The script's first line gives the drawing
 * size, a retriever thread fills a Gather buffer, and a Painter draws from it, with a
 * 400-pixel-wide control strip centred underneath. A File argument uses the local reader and
 * retriever, while a String argument uses the talvaDor ones. Closing the window or calling
 * closeFrame closes the retriever's reader and disposes the frame.
 */
package lanneVia;

import lanneVia.animation.ApplicationPainterControls;
import lanneVia.production.ApplicationFileReader;
import lanneVia.production.ApplicationRetriever;

import talvaDor.animation.Painter;
import talvaDor.buffer.Gather;
import talvaDor.production.Filereader;
import talvaDor.production.Retriever;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;

/**
 *  jLeoFrame.java
*/
public class JLeoFrame extends JFrame {
	
	private ApplicationPainterControls controls;                    // the Controlor panel (3 file ulr + buttons)
	private Painter painter;                                        // the Component painter (Canvas)
	
	private Retriever ret;                                          // the Thread that retrive and parse the file (3 file ulr)
	private Gather gat;                                             // the Vector where the command are stored
	
	protected int width;                                            // the width
	protected int height;                                           // the height
	
	
	public JLeoFrame(File script) {
		super(script.getName());
        // pack makes the frame displayable, which createImage in initComponents needs, because on
        // a component that is not displayable createImage returns null.
        pack();
        // Lettura della risulazione
        ApplicationFileReader afr = new ApplicationFileReader(script);
        // Only the first line is read here and the reader is then closed; the retriever opens its
        // own reader on the same file.
        String ris = afr.Read();
        afr.Close();
        initResolution(ris);
        
		gat = new Gather(50, 10);
		ret =new ApplicationRetriever(gat, script);
		
		initComponents();
	}
	
	public JLeoFrame(String script) {
		super(script);
        pack();
        // Lettura della risulazione
        Filereader fr = new Filereader(script);
        String ris = fr.Read();
        fr.Close();
        initResolution(ris);

        gat = new Gather(50, 10);
		ret =new Retriever(gat, script);
		
		initComponents();
	}

    public void closeFrame(){
        exitForm();
    }

    /**
     * Parses text such as "(640,480)" into width 640 and height 480. Width is raised to at least
     * 400 so the 400-pixel control strip fits, so "(300,0)" gives 400 by 400. Null or unparseable
     * text also falls back to 400 by 400.
     */
    private void initResolution(String ris){
        try{
            width=  Integer.parseInt(ris.substring(ris.indexOf("(")+1, ris.indexOf(",")));
            height= Integer.parseInt(ris.substring(ris.indexOf(",")+1, ris.indexOf(")")));
            if (width < 400) width= 400;
            if (height<= 0) height= 400;
        }
        catch(Exception e){
            width = 400;
            height= 400;
        }
    }
	
	private void initComponents() {//GEN-BEGIN:initComponents
        Container Pannello = getContentPane();
        Pannello.setLayout(null);//GEN-END:initComponents
        Pannello.setBackground(Color.LIGHT_GRAY);
        Image image = Pannello.createImage(width, height);
		Graphics offScreen = image.getGraphics(); 

		painter = new Painter(gat, image, offScreen, width, height);
		controls = new ApplicationPainterControls(painter, ret, "/img/player/");
		// Places the strip directly below the drawing area and centred: with a width of 600 it
		// starts at x 100.
		controls.setBounds((width-400)/2, height, 400, 70);

		Pannello.add(painter);
		Pannello.add(controls);

        addWindowListener(new JLWindowAdapter(this));

        // Height grows by 105 pixels, of which the control strip takes 70.
        setBounds(50, 0, width+5, height+105);
    }

    private static class JLWindowAdapter extends WindowAdapter {

        private final JLeoFrame frame;

        private JLWindowAdapter(JLeoFrame frame){
            this.frame = frame;
        }

        public void windowClosing(WindowEvent evt) {
            frame.exitForm();
        }
    }

    /**
     * The retriever is closed before dispose so its file reader is released when the window goes.
     */
    private void exitForm() {
    	ret.Close();
        dispose();
        System.gc();
    }

    public static void main(String[] args) {
        new JLeoFrame(new File(args[0]).getAbsoluteFile()).show();
    }
}
