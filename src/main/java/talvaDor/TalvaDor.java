package talvaDor;

import talvaDor.animation.Painter;
import talvaDor.animation.PainterControls;
import talvaDor.buffer.Gather;
import talvaDor.production.Retriever;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JApplet;

/**
 * Applet form of the player. It reads the file, gui, width and height parameters, builds a Gather
 * filled by a Retriever on the file, and lays out a Painter above a 70-pixel control strip.
 */
public class TalvaDor extends JApplet {
	
	private PainterControls controls;
	private Painter painter;
	
	private Retriever ret;
	private Gather gat;
	
	public void init() {//GEN-BEGIN:initComponents
        Container Pannello = getContentPane();
        Pannello.setLayout(null);//GEN-END:initComponents
        Pannello.setBackground(Color.WHITE);
        
        // Parameter to setup everything
        int iWidth=400;
        int iHeight=470;
        String f=getParameter("file");// File to read
        String guiUrl= getParameter("gui");// Url of panel element
        String sWidth= getParameter("width");// Fixed width of animation area
        System.out.println("sWidth "+sWidth);
        String sHeight= getParameter("height");// Height of animation area plus controls
        System.out.println("sHeight "+sHeight);
        
        // Width is held to at least 400 so the 400-pixel strip, placed at (iWidth-400)/2, never
        // starts left of zero.
        if(sWidth!=null){
        	iWidth= Integer.parseInt(sWidth);
        	if(iWidth<400)iWidth=400;
        }
        	
        // The drawing area is this height minus the strip's 70 pixels, so the default 470 gives a
        // 400-pixel area.
        if(sHeight!=null){
        	iHeight= Integer.parseInt(sHeight);
        	if(iHeight<70)iHeight=70;
        }
        
		gat = new Gather(50, 10);
		ret =new Retriever(gat, f);
		
        Image image = createImage(iWidth , iHeight-70);
		Graphics offScreen = image.getGraphics();

		painter = new Painter(gat, image, offScreen, iWidth, iHeight-70);
		controls = new PainterControls(painter, ret, guiUrl);
		controls.setBounds((iWidth-400)/2, iHeight-70, 400, 70);

		Pannello.add(painter);
		Pannello.add(controls);
    }

	/**
	 * Takes the painter and controls off the applet and drops every reference so they can be
	 * collected.
	 */
	public void destroy(){
		remove(controls);
		remove(painter);
		painter=null;
		controls=null;
		gat=null;
		ret=null;
	}
}
