package talvaDor.command.instruction;

import lorbeNia.LeoState;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Graphics;

/**
 * The Noop instruction, implementation of ICommand<p>
 */
public class Noop extends ACommandInstruction {


  /** the number of the noops to be executed */
  protected int noop = convertParam(this.parameter[0]);
  /** the counter that keeps track of the executions */
  protected int noopCounter = 0;

  /**
   * Field initializers run after super(...), so noop is read from parameter[0] here. An empty
   * parameter array throws before the constructor body.
   */
  public Noop(String instruction, String[] parameter) {
    super(instruction, parameter);
  }

  /**
   * This method executes the Noop command
   *
   * @param painter the Paint object that calls this method
   * @param g the graphic context used to execute the command
   * @param gObject the object containing the graphic objects
   * @return boolean: true if the command hasn't finished to execute, otherwise
   * returns false PRE: (this contains the command that will be executed)
   */
  public boolean toExecute(Painter painter, Graphics g,
    GraphicObjects gObject) {

    try {
      // do the no-op only while the counter's value is less than it's limit
      if (noop > noopCounter) {
        // With noop = 3, calls 1 to 3 return true and call 4 returns false. Zero or negative
        // finishes on the first call.
        noopCounter++;  // increase the counter
        executed = false;
        return true;

      } else {
        // Clearing the counter lets the same Noop run again on a later pass or when going back.
        noopCounter = 0; // reset the counter
        executed = true;
        return false;
      }

    } catch (Exception ex) {
      return true;
    }
  }

  public void modifyBuilderState(LeoState s) {
  	return;
  }
}
