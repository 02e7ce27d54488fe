package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;
import lorbeNia.set.objects.LineGO;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.Line;

import java.awt.Graphics;
import java.awt.Point;

/**
 * The MoveEndpointAbsolute method, implementation of ICommand<p>
 */
public class MoveEndpointAbsolute extends ACommandMethod {


  /** The endpoint of the line to be moved */
  protected int endpoint = convertParam(this.parameter[0]);
  /** The absolute X for the move */
  protected int absX = convertParam(this.parameter[1]);
  /** The absolute Y for the move */
  protected int absY = convertParam(this.parameter[2]);
  /** The current interframe */
  protected int i;
  /** The x used for the incrementing delta in every interframe */
  protected float xIncr;
  /** The y used for the incrementing delta in every interframe */
  protected float yIncr;
  /** The actual x */
  protected float xAct;
  /** The actual y */
  protected float yAct;
  /** determines if is the first time to execute the method */
  protected boolean firstTime;
  /** The object to make to move */
  protected Line obj;
  /** The starting X of the endpoint */
  protected int objEndpointX;
  /** The starting Y of the endpoint */
  protected int objEndpointY;
  /** The total x distance of the move */
  protected int xD;
  /** The total y distance of the move */
  protected int yD;
  /** The actual delta x */
  protected int xDelta;
  /** The actual delta y */
  protected int yDelta;
  /** number of frames of interpolation */
  protected int interframes;

  /**
   * Needs four parameters: endpoint, x, y and interframes. Fields read [0] to [2] before this body
   * runs. Zero or negative interframes becomes 1.
   */
  public MoveEndpointAbsolute(String id, String method, String[] parameter) {
    super(id, method, parameter);
    interframes = convertParam(this.parameter[3]);
    if (interframes <= 0) {
      interframes = 1;
    }
    // Sets firstTime so the first call computes the path.
    Reset();
  }

  /**
   * This method executes the MoveEndpointAbsolute method
   *
   * @param painter the Paint object that calls this method
   * @param g the graphic context used to execute the command
   * @param gObject the object containing the graphic objects
   * @return boolean: true if the command hasn't finished to execute, otherwise
   * returns false PRE: (this contains the command that will be executed)
   */
  public boolean toExecute(Painter painter, Graphics g,
    GraphicObjects gObject) {

    // Only the first call of a run fetches the line and its starting endpoint. The cast throws
    // ClassCastException if id names something else.
    if (firstTime) {
      i = 0;
      // Get the reference to the object
      obj = (Line) gObject.get(id);

      // Gets the endpoint of the line
      objEndpointX = obj.getEndpointX(endpoint);
      objEndpointY = obj.getEndpointY(endpoint);

      // Reverse reuses xD/yD from the last forward run and moves back from the current endpoint.
      // Before any forward run the move is zero.
      if (!painter.isReverse()) {
        // Calculate the distance to cover
        xD = absX - objEndpointX;
        yD = absY - objEndpointY;
        xDelta = xD;
        yDelta = yD;
      } else {
        xDelta = -xD;
        yDelta = -yD;
      }
      // Calculate the interframes positions needed
      xIncr = (float) xDelta / interframes;
      yIncr = (float) yDelta / interframes;

      firstTime = false;
    }

    // With xDelta = 7 and 2 interframes, offsets are 0 and 3, and the third call lands on 7.
    if (i < interframes) {
      float xAct = xIncr * i;
      float yAct = yIncr * i;
      xAct = round(xAct);
      yAct = round(yAct);
      i++;
      // Sets the new endpoint
      obj.setEndpoint(endpoint, objEndpointX + ((int) xAct), objEndpointY + ((int) yAct));

      executed = false;
      return true;
    } else {
      // The last call snaps to the exact delta, so truncation never leaves the endpoint short.
      obj.setEndpoint(endpoint, objEndpointX + xDelta, objEndpointY + yDelta);
      firstTime = true;
      executed = true;
      return false;
    }
  }

  /**
   * Adds 1 to positive values whose fraction is above .5 so the caller's int cast rounds up. For
   * example 2.7 gives 3, 2.5 gives 2 and -2.7 gives -2.
   */
  private static float round(float x) {
    if ((Math.abs(x) % 1) > 0.5 && x > 0) {
      return x + 1;
    } else {
      return x;
    }
  }

  /**
   * reset the variable of the class (used if more than one cycle is present)
   *
   */
  public void Reset() {
    executed = false;
    i = 0;
    yIncr = 0;
    xIncr = 0;
    yAct = 0;
    xAct = 0;
    firstTime = true;
    obj = null;
  }

  public void modifyBuilderState(LeoState s) {
  	// The builder sets the endpoint directly, with no relative move. The cast throws if id names a
  	// non-line object.
  	LineGO obj = (LineGO) s.findObject(id);

    if (obj == null) {
    	System.out.println("error in "+id+"."+method);
      return;
    }

    obj.setEndpoint(endpoint, new Point(absX, absY));

    // The previous frame's copy gets this command's interframe count, which is always at least 1.
    s.prevFrame();
    GraphicObject obj_old = s.findObject(id);
    if(obj_old == null) {
    	System.out.println("error in "+id+"."+method);
    } else {
      obj_old.setMovementInterframes(interframes);
    }
    s.nextFrame();
  }
}
