/*
 * Polygon command whose parameters are x, y pairs for each vertex followed by four trailing
 * values: red, green, blue and the fill flag. The first pair also becomes the reference position,
 * and setPosition moves every vertex by the change in that position.
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.PolygonGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Color;
import java.awt.Graphics;

public class PolygonD extends ACommandDefinition {
   public PolygonD(String id, String command, String[] parameter) {
	   super(id, command, parameter);

		x=xPos = convertParam(this.parameter[0]);
		y=yPos = convertParam(this.parameter[1]);
		// The colour comes from positions length-4 to length-2 because the last entry is the fill
		// flag.
		color = new Color(convertParam(this.parameter[parameter.length -4]), convertParam(this.parameter[parameter.length -3]), convertParam(this.parameter[parameter.length -2]));
		creationColor = new Color(convertParam(this.parameter[parameter.length -4]), convertParam(this.parameter[parameter.length -3]), convertParam(this.parameter[parameter.length -2]));
		// For example 10 parameters give (10 - 4) / 2 = 3 vertices, read from indexes 0 to 5.
		vertexNumber= (parameter.length -4) / 2;
		xVer = new int[vertexNumber];
		yVer = new int[vertexNumber];
		int j = 0;
		for(int i=0; i < this.parameter.length -4; i++) {
			xVer[j] = convertParam(parameter[i]);
			// This second increment, together with the loop's own, steps through the list two
			// entries at a time.
			i++;
			yVer[j] = convertParam(parameter[i]);
			j++;
		}

		if ( "true".equals(parameter[parameter.length -1]) ) {
			filled = true;
		}
	}

	public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
		if ( painter.isReverse() & painter.getLineCounter() <= creationNumber ) {
			active = false;
		} else {
			active = true;
		}
		try {
			if (active) {
				g.setColor(color);
				if (filled) {
					g.fillPolygon(xVer,yVer,vertexNumber);  
				} else {
					g.drawPolygon(xVer,yVer,vertexNumber);
				}
			}
			executed = true;
			return false;
		} catch (Exception e) {
			return true;
		}
	}
	
	public void setPosition(int xPos, int yPos) {
		int xDelta = xPos - this.xPos;
		int yDelta = yPos - this.yPos;
		this.xPos = xPos;
		this.yPos = yPos;
		for(int j = 0; j < vertexNumber; j++) {
			xVer[j] += xDelta;
			yVer[j] += yDelta;
		}
	}
	
	public GraphicObject toGraphicObject() {
		// Passes the current vertex arrays, so positions moved by setPosition are included.
		return new PolygonGO(id, xVer,yVer,color, filled);
	}

	protected boolean filled;
	protected int[] xVer;
	protected int[] yVer;
	protected int vertexNumber;
}
