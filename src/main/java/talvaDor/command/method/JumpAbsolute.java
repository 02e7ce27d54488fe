package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

/**
 * The JumpAbsolute method, implementation of ICommand<p>
 */
public class JumpAbsolute extends ACommandMethod {


  /** The absolute X for the jump */
  protected int absX = convertParam(this.parameter[0]);
  /** The absolute Y for the jump */
  protected int absY = convertParam(this.parameter[1]);
  protected int oldX;
  protected int oldY;
  /** The x used for the jump */
  protected int x;
  /** The y used for the jump */
  protected int y;
  /** The object to make to move */
  protected ACommandDefinition toMove = null;

  /**
   * Field initializers read parameter[0] and [1] after super(...), so fewer than two parameters
   * throws.
   */
  public JumpAbsolute(String id, String method, String[] parameter) {
    super(id, method, parameter);
  }

  /**
   * This method executes the JumpAbsolute method
   *
   * @param painter the Paint object that calls this method
   * @param g the graphic context used to execute the command
   * @param gObject the object containing the graphic objects
   * @return boolean: true if the command hasn't finished to execute, otherwise
   * returns false PRE: (this contains the command that will be executed)
   */
  public boolean toExecute(Painter painter, Graphics g,
    GraphicObjects gObject) {

    // get the reference to the object
    toMove = gObject.get(id);

    // Reverse restores the position saved by the last forward run. Before any forward run that
    // position is (0,0).
    if (painter.isReverse()) {
      x = oldX;
      y = oldY;

    } else {
      oldX = toMove.getXPos();
      oldY = toMove.getYPos();
      x = absX;
      y = absY;
    }
    // move the object directly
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

    // Moves by the difference. For example, an object at (10,20) with target (50,5) gives
    // move(+40,-15).
    s.move(obj, absX - obj.getX(), absY - obj.getY());

    // This local shadows the id field for the rest of the method.
    String id = obj.getId();

    // The copy of the object in the previous frame is found by id and marked with one movement
    // interframe. Then the builder returns to the current frame.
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
