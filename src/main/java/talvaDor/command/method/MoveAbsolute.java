package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

/**
 * The MoveAbsolute method, implementation of ICommand<p>
 */
public class MoveAbsolute extends ACommandMethod {


  /** The absolute X for the move */
  protected float absX;
  /** The absolute Y for the move */
  protected float absY;
  /** The total x distance of the move */
  protected float xD;
  /** The total y distance of the move */
  protected float yD;
  /** The actual delta x */
  protected float xDelta;
  /** The actual delta y */
  protected float yDelta;
  /** The x used for the incrementing delta in every interframe */
  protected float xIncr;
  /** The y used for the incrementing delta in every interframe */
  protected float yIncr;
  /** The actual x */
  protected float xAct;
  /** The actual y */
  protected float yAct;
  /** The object to mnake to move */
  protected ACommandDefinition toMove = null;
  /** determines if is the first time to execute the method */
  protected boolean firstTime;
  /** position x of the object */
  protected int toMoveXPos;
  /** position y of the object */
  protected int toMoveYPos;
  /** auxiliary variable to understand at which frame we are */
  protected int i;
  /** number of frame of interpolation */
  protected int interframesNumber;

  public MoveAbsolute(String id, String method, String[] parameter) {
    super(id, method, parameter);
    this.absX = convertParam(this.parameter[0]);
    this.absY = convertParam(this.parameter[1]);
    this.xDelta = 0;
    this.xD = 0;
    this.yDelta = 0;
    this.yD = 0;
    this.yIncr = 0;
    this.xIncr = 0;
    this.yAct = 0;
    this.xAct = 0;
    // A missing third parameter throws here and leaves 0, which later means the painter's default.
    try {
      this.interframesNumber = convertParam(this.parameter[2]);
    } catch (Exception e) {
      this.interframesNumber = 0;
    }

    this.i = 0;
    this.firstTime = true;
  }

  /**
   * This method executes the MoveAbsolute method
   *
   * @param painter the Paint object that calls this method
   * @param g the graphic context used to execute the command
   * @param gObject the object containing the graphic objects
   * @return boolean: true if the command hasn't finished to execute, otherwise
   * returns false PRE: (this contains the command that will be executed)
   */
  public boolean toExecute(Painter painter, Graphics g,
    GraphicObjects gObject) {

    // Only the first call of a run computes the path. Later calls just advance i.
    if (firstTime) {
      i = 0;
      // Get the reference to the object
      toMove = gObject.get(id);

      // Forward measures the distance from the current position. Reverse keeps xD/yD from the last
      // forward run and moves back by -xD/-yD from wherever the object is now.
      if (firstTime & !painter.isReverse()) {
        // Get the actual object position
        toMoveXPos = toMove.getXPos();
        toMoveYPos = toMove.getYPos();

        // Calculate the distance to cover
        xD = absX - toMoveXPos;
        yD = absY - toMoveYPos;
      }

      if (firstTime & painter.isReverse()) {
        toMoveXPos = toMove.getXPos();
        toMoveYPos = toMove.getYPos();
      }

      if (painter.isReverse()) {
        xDelta = -1 * xD;
        yDelta = -1 * yD;
      } else {
        xDelta = xD;
        yDelta = yD;
      }

      // Zero or negative is replaced by the painter's count, and the field keeps that value for
      // later runs and for modifyBuilderState.
      if (interframesNumber <= 0) {
        interframesNumber = painter.getInterframesNum();
      }

      // Calculate the interframes position
      xIncr = xDelta / interframesNumber;
      yIncr = yDelta / interframesNumber;

      firstTime = false;
    }

    // With xDelta = 10 and 4 interframes, offsets are 0, 2, 5 and 7, and a fifth call lands on 10.
    // So a move takes interframesNumber + 1 calls.
    if (i < interframesNumber) {
      xAct = i * xIncr;
      yAct = i * yIncr;
      i++;


      // Adding 1 before the int cast rounds positive fractions above .5 up. For example 2.6 gives
      // 3, 2.5 stays 2, and negatives only truncate, so -2.6 gives -2.
      if ((Math.abs(xAct) % 1) > 0.5 && xAct > 0) {
        xAct = xAct + 1;
      }

      if ((Math.abs(yAct) % 1) > 0.5 && yAct > 0) {
        yAct = yAct + 1;
      }

      // Move the object to the new position
      toMove.setPosition(toMoveXPos + ((int) xAct), toMoveYPos + ((int) yAct));
      executed = false;
      return true;

    }

    // The last call snaps to the full delta so rounding cannot leave the object short.
    toMove.setPosition(toMoveXPos + ((int) xDelta), toMoveYPos + ((int) yDelta));
    // The next run recomputes direction, distance and start position.
    firstTime = true;
    executed = true;
    return false;
  }

  /**
   * reset the variable of the class (used if more than one cycle is present)
   *
   */
  public void Reset() {
    // xD/yD are kept, so a reverse run after Reset still uses the last forward distance.
    executed = false;
    i = 0;
    yIncr = 0;
    xIncr = 0;
    yAct = 0;
    xAct = 0;
    firstTime = true;
  }

  public void modifyBuilderState(LeoState s) {
  	GraphicObject obj = s.findObject(id);

    if (obj == null) {
    	System.out.println("error in "+id+"."+method);
      return;
    }

    s.move(obj, (int) (absX - obj.getX()), (int) (absY - obj.getY()));

    String id = obj.getId();

    s.prevFrame();
    GraphicObject obj_old = s.findObject(id);
    if(obj_old == null) {
    	System.out.println("error in "+id+"."+method);
    } else {
      // If toExecute never ran and the third parameter was 0 or missing, this passes 0.
      obj_old.setMovementInterframes(interframesNumber);
    }
    s.nextFrame();
  }
}
