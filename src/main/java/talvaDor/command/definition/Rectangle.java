/*
 * Rectangle command parsed from x, y, width, height, red, green, blue and an optional trailing
 * "true" for fill; unlike Circle and Oval, (xPos, yPos) is the top-left corner.
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.RectangleGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Color;
import java.awt.Graphics;

public class Rectangle extends ACommandDefinition {
	public Rectangle(String id, String command, String[] parameter) {
		super(id, command, parameter);

		x=xPos = convertParam(this.parameter[0]);
		y=yPos = convertParam(this.parameter[1]);
		xWidth = convertParam(this.parameter[2]);
		yWidth = convertParam(this.parameter[3]);
		color = new Color(convertParam(this.parameter[4]), convertParam(this.parameter[5]), convertParam(this.parameter[6]));
		creationColor = new Color(convertParam(this.parameter[4]), convertParam(this.parameter[5]), convertParam(this.parameter[6]));

		if ( "true".equals(parameter[parameter.length -1]) ) {
			filled = true;
		}
	}
  
	public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
		try {	
			// Hidden during reverse playback while the line counter is at or below creationNumber;
			// drawing errors are caught and reported by returning true.
			if ( painter.isReverse() & painter.getLineCounter() <= creationNumber ) {
				active = false;
			}
			else {
				active = true;
			}			
			if (active) {
				g.setColor(color);
				if (filled) {
					g.fillRect(xPos, yPos, xWidth, yWidth);  
				} else {
					g.drawRect(xPos, yPos, xWidth, yWidth);
				}
			}
			executed=true;
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	public GraphicObject toGraphicObject() {
		// Built from the creation coordinates x and y rather than the current position.
		return new RectangleGO(id, x,y, xWidth, yWidth, color, filled);
	}

	protected boolean filled;
	protected int xWidth;
	protected int yWidth;
}
