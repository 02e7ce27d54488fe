/*
 * Text command parsed from x, y, font size, red, green, blue and the string, drawn with its
 * baseline starting at (xPos, yPos). The string can be changed with setText, and Reset makes the
 * text inactive and restores the creation position, colour and string.
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.TextGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class Text extends ACommandDefinition {
  public Text(String id, String command, String[] parameter) {
	super(id,command, parameter);

	x=xPos = convertParam(this.parameter[0]);
	y=yPos = convertParam(this.parameter[1]);
	size = convertParam(this.parameter[2]);
	color = new Color(convertParam(this.parameter[3]), convertParam(this.parameter[4]), convertParam(this.parameter[5]));
	creationColor = new Color(convertParam(this.parameter[3]), convertParam(this.parameter[4]), convertParam(this.parameter[5]));
	firstString= this.parameter[6];
	string=this.parameter[6];
	
	// A size of 0, including one from an unparsable size parameter, falls back to 12.
	if (size==0) {
		size = 12;
	}
  }
  
	public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
		try {
			if ( painter.isReverse() & painter.getLineCounter() <= creationNumber ) {
				active = false;
			} else {
				active = true;
			}
			if (active) {
				// Derives a plain font of this size from the current one and sets it on the
				// Graphics, which keeps it for later drawing.
				g.setFont(g.getFont().deriveFont(Font.PLAIN, size));
				g.setColor(color);
				g.drawString(string, xPos, yPos);
			}
			executed = true;
			return false;
		} catch (Exception e) {
			// Unlike the other shapes, a drawing failure also marks the text inactive.
			active = false;
			return true;
		}
	}

	public void setText(String text) {
		string = text;
	}

	public String getText() {
		return string;
	}

	public void Reset() {
		setActive(false);
		setPosition(x,y);
		color = creationColor;
		string = firstString;
	}

	public GraphicObject toGraphicObject() {
		return new TextGO(id, x, y, size, color, string);
	}
	
	protected String firstString;
	protected String string;
	protected int size;
}
