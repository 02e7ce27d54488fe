/*
 * Triangle command parsed from three vertex pairs, then red, green, blue and a fill flag at index
 * 9. The first vertex is the reference position, and setPosition shifts all three vertices by the
 * change in that position.
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.TriangleGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Color;
import java.awt.Graphics;

public class Triangle extends ACommandDefinition {
    
	public Triangle(String id, String command, String[] parameter) {
		super(id, command, parameter);

		xVer = new int[3];
		yVer = new int[3];
		x=xPos = convertParam(this.parameter[0]);
		y=yPos = convertParam(this.parameter[1]);
		int j = 0;
		// The extra increment reads parameters 0 to 5 as pairs: (0, 1), (2, 3) and (4, 5) for
		// vertices 0, 1 and 2.
		for (int i = 0; i < 6; i++) {
			xVer[j] = convertParam(parameter[i]);
			i++;
			yVer[j] = convertParam(parameter[i]);
			j++;
		}
		color = new Color(convertParam(this.parameter[6]), convertParam(this.parameter[7]), convertParam(this.parameter[8]));
		creationColor = new Color(convertParam(this.parameter[6]), convertParam(this.parameter[7]), convertParam(this.parameter[8]));

		// Reads index 9 directly, so the flag must be the tenth parameter.
		if ( "true".equals(parameter[9]) ) {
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
					g.fillPolygon(xVer,yVer,3);  
				} else {
					g.drawPolygon(xVer,yVer,3);
				}
			}
			executed = true;
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	public void setPosition(int xPos, int yPos) {
		// For example, moving from (10, 10) to (12, 15) adds 2 to every x and 5 to every y.
		int xDelta = xPos - this.xPos;
		int yDelta = yPos - this.yPos;
		this.xPos = xPos;
		this.yPos = yPos;
		for(int j = 0; j < 3; j++) {
			xVer[j] += xDelta;
			yVer[j] += yDelta;
		}
	}

	public GraphicObject toGraphicObject() {
		return new TriangleGO(id, xVer,yVer,color, filled);
	}

	protected boolean filled;
	protected int[] xVer;
	protected int[] yVer;
}
