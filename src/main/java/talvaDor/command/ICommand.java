/*
 * Contract for one drawable command: executing it onto a Graphics, exposing its name and raw
 * parameters, tracking completion, resetting, and contributing to a LeoState.
 */
package talvaDor.command;

import lorbeNia.LeoState;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;

import java.awt.Graphics;

public interface ICommand {
  public boolean toExecute(Painter leopanel, Graphics g, GraphicObjects gObject);
  public String getCommand();
  public String[] getParameter();
  public boolean HasFinish();
  public int getType();
  public void Reset();
  public void setCreationNumber(int number);
  public void modifyBuilderState(LeoState s);
  
}
