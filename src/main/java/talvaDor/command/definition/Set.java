/*
 * Groups other commands by id: each parameter names a member, which is looked up in GraphicObjects
 * when the set executes. Moving or activating the set applies the same change to each member found
 * by the last execution, so before the first toExecute those calls affect only the set itself.
 */
package talvaDor.command.definition;

import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.SetGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Graphics;

public class Set extends ACommandDefinition {
    
	public Set(String id, String command, String[] parameter) {
		super(id,command, parameter);
		color=null;
		creationColor=null;
		toBeSetted = new ACommandDefinition[this.parameter.length];
	}
	
	public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
		if ( painter.isReverse() & painter.getLineCounter() <= creationNumber ) {
			active = false;
		} else {
			active = true;
		}
		
		boolean flag = true;
		for (int i=0; i < parameter.length; i++) {
			toBeSetted[i]=gObject.get(parameter[i]);
			// The first member that exists gives the set its position; missing ids leave null
			// entries.
			if (flag && toBeSetted[i]!=null) {
				xPos = toBeSetted[i].getXPos();
				yPos = toBeSetted[i].getYPos();
				flag = false;
			}
		}
		executed = true;
		return false;
	}
	
	public void setPosition(int xPos, int yPos) {
		// Each member moves by the set's delta; for example moving the set from (0, 0) to (5, 3)
		// moves a member at (20, 20) to (25, 23).
		int xDelta = xPos - this.xPos;
		int yDelta = yPos - this.yPos;
		this.xPos = xPos;
		this.yPos = yPos;
		ACommandDefinition temp;
		for (int i=0; i < parameter.length; i++) {
			temp=toBeSetted[i];
			if (temp!=null) {  // Setzen nie erstellter Objekte ist moeglich!
				temp.setPosition(temp.getXPos() + xDelta,temp.yPos + yDelta);
			}
		}
	}
	
	public void setActive(boolean active) {
		this.active = active;
		for (int i=0; i < parameter.length; i++) {
			if (toBeSetted[i]!=null) {  // Setzen nie erstellter Objekte ist moeglich!
				toBeSetted[i].setActive(active);
			}
		}
	}
	

	public void Reset() {
		setActive(false);
		executed = false;
	}

	public GraphicObject toGraphicObject() {
		return new SetGO(id, parameter);
	}

	protected ACommandDefinition[] toBeSetted;
}
