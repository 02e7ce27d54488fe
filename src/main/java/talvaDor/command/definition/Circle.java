/*
 * Circle command with parameters x, y, radius, red, green, blue and an optional trailing "true"
 * for fill, centred on (xPos, yPos).
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.CircleGO;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Color;
import java.awt.Graphics;

public class Circle extends ACommandDefinition {

	public Circle(String id, String command, String[] parameter) {
		super(id, command, parameter);
		
		x=xPos = convertParam(this.parameter[0]);
		y=yPos = convertParam(this.parameter[1]);
		radius = convertParam(this.parameter[2]);
		// The bounding box is the diameter; for example radius 10 at (50, 50) draws into the box
		// at (40, 40) of size 20 by 20.
		width = radius * 2;
		color = new Color(convertParam(this.parameter[3]), convertParam(this.parameter[4]), convertParam(this.parameter[5]));
		creationColor = new Color(convertParam(this.parameter[3]), convertParam(this.parameter[4]), convertParam(this.parameter[5]));
		
		// Only the exact string "true" as the last parameter fills; anything else leaves the
		// default false.
		if ( "true".equals(parameter[parameter.length -1]) ) {
			filled = true;
		}
	}
  
	public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
		try {	
			// Hidden while the painter runs in reverse and its line counter has not passed this
			// command's creation number; a thrown exception returns true, normal completion false.
			if ( painter.isReverse() & painter.getLineCounter() <= creationNumber ) {
				active = false;
			}
			else {
				active = true;
			}			
			if (active) {
				g.setColor(color);
				if (filled) {
					g.fillOval(xPos-radius, yPos-radius,width,width);    
				} else {
					g.drawOval(xPos-radius, yPos-radius,width,width);
				}
			}
			executed=true;
			return false;
		} catch (Exception e) {
			return true;
		}
	}
	
	public GraphicObject toGraphicObject() {
		return new CircleGO(id, x, y, radius, color, filled);
	}

	protected boolean filled;
	protected int width;
	protected int radius;
}
