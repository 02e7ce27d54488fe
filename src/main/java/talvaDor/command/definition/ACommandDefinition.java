/*
 * Shared base for the drawing commands: it stores id, command name and raw parameter strings, plus
 * both the creation position (x, y) and the current position (xPos, yPos), and both the current
 * and creation colours. Subclasses parse their parameters into these fields, draw in toExecute,
 * and build a GraphicObject, which modifyBuilderState forwards to the LeoState. Reset makes the
 * command inactive, clears executed and restores the creation position and colour through the
 * overridable setPosition, so subclasses that shift extra points move those too.
 */
package talvaDor.command.definition;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.command.ICommand;

import java.awt.Color;

public abstract class ACommandDefinition implements ICommand {

	public ACommandDefinition() {
	}

	public ACommandDefinition(String id, String command, String[] parameter) {
		this.id = id;
		this.command = command;
		this.parameter = parameter;
	}
	
	public String getCommand() {
		return command;
	}

	public String[] getParameter() {
		return parameter;
	}	
	
	public boolean HasFinish() {
		return executed;
	}

	public int getType() {
		return type;
	}
	
	public void Reset() {
		setActive(false);
		setPosition(x,y);
		color = creationColor;
		executed = false;
	}
	
	public void setCreationNumber(int i) {
		creationNumber = i;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public Color getColor() {
		return color;
	}
	
	public void setColor(Color color) {
		this.color = color;
	}
	
	public String getId() {
		return id;
	}
	
	public int getXPos() {
		return xPos;
	}
	
	public int getYPos() {
		return yPos;
	}

	public void setPosition(int xPos, int yPos) {
		this.xPos = xPos;
		this.yPos = yPos;
	}
	
	/**
	 * Unparsable or null text yields 0; for example "12" gives 12 but "abc" gives 0.
	 */
	protected int convertParam(String param) {
		try {
			return Integer.parseInt(param);
		}
		catch (Exception e) {
			return 0;
		}
	}
	
	public abstract GraphicObject toGraphicObject();

	public void modifyBuilderState(LeoState s) {
		s.addForward(toGraphicObject());
	}
	
	private final int type=1;
	protected int creationNumber;
	protected String id;
	protected String command;
	protected String[] parameter;
	protected boolean executed=false;
	protected boolean active=true;
	protected int xPos;
	protected int yPos;
	protected int x;
	protected int y;
	protected Color color;
	protected Color creationColor;
}
