package talvaDor.command.instruction;

import lorbeNia.LeoState;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Graphics;

/**
 * The SetDelay instruction, implementation of ICommand<p>
 */
public class SetDelay extends ACommandInstruction {


  /** the delay */
  protected int delay;

  /** the old delay */
  protected int oldDelay = 0;

  public SetDelay(String instruction, String[] parameter) {
    super(instruction, parameter);

    // Clamped to 42..1000. For example "10" becomes 42, "5000" becomes 1000, and unparsable text
    // gives 0, which becomes 42.
    delay = convertParam(this.parameter[0]);
    // Check if the delay is correct
    if (delay < 42) {
      delay = 42;
    }
    if (delay > 1000) {
      delay = 1000;
    }
  }

  /**
   * This method executes the SetDelay command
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
      // going back restores the old delay, going forward sets the new one
      if (painter.isReverse()) {
        painter.setDelay(oldDelay);

      } else {
        // Saved for a reverse run. oldDelay is 0 until a forward run, so reversing first sets the
        // delay to 0.
        oldDelay = painter.getDelay();
        painter.setDelay(delay);
      }
      executed = true;
      return false;
    } catch (Exception ex) {
      return true;
    }
  }

  public void modifyBuilderState(LeoState s) {
  	s.setDelay(delay);
  }
}
