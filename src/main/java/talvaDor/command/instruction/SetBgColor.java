package talvaDor.command.instruction;

import lorbeNia.LeoState;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The SetBgColor instruction, implementation of ICommand<p>
 */
public class SetBgColor extends ACommandInstruction {


  /** the background's color */
  protected Color color = null;
  /** the old background's color */
  protected Color oldColor = null;

  public SetBgColor(String instruction, String[] parameter) {
    // Needs at least three parameters, and unparsable ones become 0. java.awt.Color throws
    // IllegalArgumentException if a component is outside 0..255.
    super(instruction, parameter);

    // make a Color with the params
    color = new Color(convertParam(this.parameter[0]),
      convertParam(this.parameter[1]),
      convertParam(this.parameter[2]));
  }

  /**
   * This method executes the SetBgColor command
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
      // going back restores the old color, going forward sets the new one
      if (painter.isReverse()) {
        painter.setBackground(oldColor);

      } else {
        // Remembered so a reverse run can restore it. oldColor is null until a forward run has
        // happened.
        oldColor = painter.getBackground();
        painter.setBackground(color);
      }
      executed = true;
      return false;


    } catch (Exception ex) {
      // On an exception the command reports unfinished and executed keeps its previous value.
      return true;
    }
  }

  public void modifyBuilderState(LeoState s) {
  	// The builder only ever receives the new color.
  	s.setBackgroundColor(color);
  }
}
