package talvaDor.command.instruction;

import talvaDor.command.ICommand;

/**
 * Base for instruction commands. getType always returns 3. The executed flag starts false and is
 * set by subclasses in toExecute.
 */
public abstract class ACommandInstruction implements ICommand {

  private final int type = 3;
  protected int creationNumber;         // used to get Command from Painter
  protected String instruction;         // contains the identifier
  protected String[] parameter;         // contains the parameters
  protected boolean executed = false;   // is true when the command 
                                        // has been executed 

  public ACommandInstruction(String instruction, String[] parameter) {
    this.instruction = instruction;
    this.parameter = parameter;
  }

  /**
   * Returns the command string
   *
   * POST: a command as a string is returned
   */
  public String getCommand() {
    return instruction;
  }

  /**
   * Returns an array with the command's parameters
   *
   * POST: the command's parameters are returned
   */
  public String[] getParameter() {
    return parameter;
  }

  /**
   * Return true if the command has already finished or is not started
   *
   * POST: if the command has already finished or is not started => RETURN==true,
   * else => RETURN==false
   */
  public boolean HasFinish() {
    // Returns false until a subclass's toExecute has set executed, and again after Reset.
    return executed;
  }

  /**
   * Return the type of the command
   *
   * POST: RETURN == COMMAND || RETURN == METHOD || RETURN == DEFINITION ||
   * RETURN == INSTRUCTION
   */
  public int getType() {
    return type;
  }

  /**
   * Set the executed variable as false
   *
   * POST: the executed variable is reset
   */
  public void Reset() {
    executed = false;
  }

  /**
   * Set the creation number in order to retrieve it from the paint's vector
   *
   * @param i the creation number PRE: (i>=0) POST: The creation number is set
   */
  public void setCreationNumber(int i) {
    this.creationNumber = i;
  }

  /**
   * Converts a param to integer
   *
   * @param param the param to be converted
   * @return The converted param, or 0 if it cannot be converted
   */
  protected int convertParam(String param) {
    // Any failure, such as null, empty, non-numeric or out-of-int-range text, yields 0. So "abc"
    // and "0" cannot be told apart.
    try {
      return (Integer.parseInt(param));
    } catch (Exception ex) {
      return 0;
    }
  }
}
