/*
 * Line command from (xPos, yPos) to (xPos2, yPos2), parsed from x1, y1, x2, y2, red, green, blue.
 * Both endpoints have creation copies so Reset can restore them, and setPosition moves the whole
 * segment rather than only its start.
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.LineGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Color;
import java.awt.Graphics;

public class Line extends ACommandDefinition {
	public Line(String id, String command, String[] parameter) {
		super(id, command, parameter);

		x=xPos = convertParam(this.parameter[0]);
		y=yPos = convertParam(this.parameter[1]);
		color = new Color(convertParam(this.parameter[4]), convertParam(this.parameter[5]), convertParam(this.parameter[6]));
		creationColor = new Color(convertParam(this.parameter[4]), convertParam(this.parameter[5]), convertParam(this.parameter[6]));
		xCreationPos2= xPos2 = convertParam(this.parameter[2]);
		yCreationPos2 = yPos2 = convertParam(this.parameter[3]);
	}
  
	public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
		// Unlike most of the other shapes, drawing is not wrapped in a try, so exceptions reach
		// the caller.
		if ( painter.isReverse() & painter.getLineCounter() <= creationNumber ) {
			active = false;
		} else {
			active = true;
		}
		
		if (active) {
			g.setColor(color);
			g.drawLine(xPos, yPos, xPos2, yPos2);
		}
		executed = true;
		return false;
	}
	
	public void setPosition(int xPos, int yPos) {
		// Shifts the second endpoint by the same delta; for example a line (10, 10)-(40, 20) moved
		// to (15, 10) ends at (45, 20).
		int xDelta = xPos - this.xPos;
		int yDelta = yPos - this.yPos;
		this.xPos = xPos;
		this.yPos = yPos;
		xPos2 += xDelta;
		yPos2 += yDelta;
	}
			
	/**
	 * Any n other than 0 selects the second endpoint.
	 */
	public int getEndpointX(int n) {
		if (n == 0) {
			return xPos;
		}
		else {
			return xPos2;
		}
	}
	
	public int getEndpointY(int n) {
		if (n == 0) {
			return yPos;
		}
		else {
			return yPos2;
		}
	}
	
	public void setEndpoint(int n, int xNew, int yNew) {
		if (n == 0) {
			xPos = xNew;
			yPos = yNew;
		}
		else {
			xPos2 = xNew;
			yPos2 = yNew;
		}
	}
	
	public void Reset() {
		// The base Reset calls this class's setPosition, which shifts the second endpoint; the
		// creation values then overwrite it.
		super.Reset();
		xPos2 = xCreationPos2;
		yPos2 = yCreationPos2;
	}

	public GraphicObject toGraphicObject() {
		return new LineGO(id, xPos,yPos,xPos2, yPos2, color);
	}

	
	protected int xPos2;
	protected int yPos2;
	protected int xCreationPos2;
	protected int yCreationPos2;
}
