package talvaDor.command.method;

import lorbeNia.LeoState;
import lorbeNia.set.objects.GraphicObject;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;

public class JumpTo extends ACommandMethod {

  protected int idX;
  protected int idY;
  protected int oldX;
  protected int oldY;
  protected int x;
  protected int y;
  protected ACommandDefinition toMove;
  protected ACommandDefinition objectToGo;
  /**
   * Read during field initialization, after super(...). An empty parameter array throws.
   */
  protected String idObjectToGo = this.parameter[0];

  public JumpTo(String id, String method, String[] parameter) {
    super(id, method, parameter);
  }

  /**
   * This method executes the JumpTo method
   *
   * @param painter the Paint object that calls this method
   * @param g the graphic context used to execute the command
   * @param gObject the object containing the graphic objects
   * @return boolean: true if the command hasn't finished to execute, otherwise
   * returns false PRE: (this contains the command that will be executed)
   */
  public boolean toExecute(Painter painter, Graphics g,
    GraphicObjects gObject) {

    // get reference for object to move and for object to go
    toMove = gObject.get(id);
    // The target's position is read at forward time, so a target that moves later does not affect
    // a reverse run.
    objectToGo = gObject.get(idObjectToGo);


    // Reverse restores the position saved by the last forward run, which is (0,0) if none
    // happened.
    if (painter.isReverse()) {
      x = oldX;
      y = oldY;

    } else {

      oldX = toMove.getXPos();
      oldY = toMove.getYPos();
      idX = objectToGo.getXPos();
      idY = objectToGo.getYPos();

      x = idX;
      y = idY;
    }
    // set the object's new position directly
    toMove.setPosition(x, y);

    executed = true;
    return false;
  }

  public void modifyBuilderState(LeoState s) {
  	GraphicObject source_obj = s.findObject(id);
    GraphicObject target_obj = s.findObject(idObjectToGo);

    // Both objects must exist in the builder state. Otherwise nothing moves.
    if (source_obj == null || target_obj == null) {
        System.out.println("error in "+id+"."+method);
        return;
    }

    // For example, source (10,10) and target (40,25) give move(+30,+15).
    s.move(source_obj, target_obj.getX() - source_obj.getX(), target_obj.getY() - source_obj.getY());

    String id = source_obj.getId();

    // The previous frame's copy of the source gets one movement interframe.
    s.prevFrame();
    GraphicObject source_obj_old = s.findObject(id);
    if(source_obj_old == null) {
    	System.out.println("error in "+id+"."+method);
    } else {
      source_obj_old.setMovementInterframes(1);
    }
    s.nextFrame();
  }
}
