/*
 * Image command placed with its top-left corner at (xPos, yPos), either at natural size (x, y,
 * url) or scaled to a given width and height (x, y, width, height, url).
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.LeoImageGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class LeoImage extends ACommandDefinition {

	public LeoImage(String id, String command, String[] parameter, String baseDir) {
		super(id, command, parameter);
		x=xPos = convertParam(this.parameter[0]);
		y=yPos = convertParam(this.parameter[1]);

		// More than three parameters selects the scaled form, with the location taken from
		// parameter 4.
		if (this.parameter.length > 3) {
			forcedSize = true;
			xWidth = convertParam(this.parameter[2]);
			yWidth = convertParam(this.parameter[3]);
			url = this.parameter[4];
		} else {
			forcedSize = false;
			url = this.parameter[2];
		}
		
		// The location is first tried as a full URL; if that constructor throws, it is read as a
		// path under baseDir, so "pic.png" with baseDir "img" becomes "img/pic.png".
		try {
			URL imageUrl = new URL(url);
			image = (new ImageIcon(imageUrl)).getImage();
		} catch (Exception e) {
			try {
				image = (new ImageIcon(baseDir + "/" + url)).getImage();
			} catch (Exception ee) {
				image = null;
			}
		}
	}
	
	public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
		try {	
			if ( painter.isReverse() & painter.getLineCounter() <= creationNumber ) {
				active = false;
			}
			else {
				active = true;
			}
			if (active) {
				if (forcedSize) {
					// The painter serves as the ImageObserver, so it is notified as the image
					// finishes loading.
					g.drawImage(image, xPos, yPos, xWidth, yWidth, painter);
				} else {
					g.drawImage(image,xPos,yPos,painter);    
				}
			}
			executed=true;
			return false;
		} catch (Exception e) {
			return true;
		}
	}
	
	public GraphicObject toGraphicObject() {
		if (forcedSize) {
			return new LeoImageGO(id, x,y, xWidth, yWidth, url, image);
		} 
		return new LeoImageGO(id, x,y, url, image);
	}
	
	protected boolean filled;
	protected int xWidth;
	protected int yWidth;
	protected Image image;
	protected String url;
	boolean forcedSize;
  }
