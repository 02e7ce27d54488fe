/*
 * Reads two integer parameters as width and height, with 0 for non-numeric text, and applies them
 * only to the builder state as a Dimension; in the painter it finishes in one call.
 */
package talvaDor.command.instruction;

import lorbeNia.LeoState;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Dimension;
import java.awt.Graphics;

public class SetSize extends ACommandInstruction {


  protected int xsize;
  protected int ysize;

  public SetSize(String instruction, String[] parameter) {
    super(instruction, parameter);

    // The parameter array needs at least two entries, or indexing throws.
    xsize = convertParam(parameter[0]);
    ysize = convertParam(parameter[1]);
  }

  /**
   * Method empty - SetSize goes to LeoState
   */
  public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
    executed = true;
    return false;
  }

  public void modifyBuilderState(LeoState s) {
    s.setSize(new Dimension(xsize, ysize));
  }
}
