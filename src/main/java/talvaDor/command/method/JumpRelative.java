package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

public class JumpRelative extends ACommandMethod {


  /** The X relative to the object position for the jump */
  protected int xDelta = convertParam(this.parameter[0]);
  /** The Y relative to the object position for the jump */
  protected int yDelta = convertParam(this.parameter[1]);
  /** The x used for the jump */
  protected int x;
  /** The y used for the jump */
  protected int y;
  /** The object to make to jump */
  protected ACommandDefinition toMove = null;

  /**
   * Field initializers read parameter[0] and [1] after super(...), so fewer than two parameters
   * throws.
   */
  public JumpRelative(String id, String method, String[] parameter) {
    super(id, method, parameter);
  }

  /**
   * This method executes the JumpRelative method
   *
   * @param painter the Paint object that calls this method
   * @param g the graphic context used to execute the command
   * @param gObject the object containing the graphic objects
   * @return boolean: true if the command hasn't finished to execute, otherwise
   * returns false PRE: (this contains the command that will be executed)
   */
  public boolean toExecute(Painter painter, Graphics g,
    GraphicObjects gObject) {

    // Get the reference to the object
    toMove = gObject.get(id);

    // Reverse subtracts the deltas from the current position. At (10,10) with delta (5,-3),
    // forward reaches (15,7) and back returns to (10,10) only if nothing moved it in between.
    if (painter.isReverse()) {
      x = toMove.getXPos() + (-1 * xDelta);
      y = toMove.getYPos() + (-1 * yDelta);
    } else {
      x = toMove.getXPos() + xDelta;
      y = toMove.getYPos() + yDelta;
    }

    // Move the object directly
    toMove.setPosition(x, y);

    executed = true;
    return false;
  }

  public void modifyBuilderState(LeoState s) {
  	GraphicObject obj = s.findObject(id);

    if (obj == null) {
    	System.out.println("error in "+id+"."+method);
      return;
    }

    // The builder applies the delta as given, whatever the object's position.
    s.move(obj, xDelta, yDelta);

    String id = obj.getId();

    // The previous frame's copy of the object gets one movement interframe, then the builder
    // returns to the current frame.
    s.prevFrame();
    GraphicObject obj_old = s.findObject(id);
    if(obj_old == null) {
    	System.out.println("error in "+id+"."+method);
    } else {
      obj_old.setMovementInterframes(1);
    }
    s.nextFrame();
  }
}
