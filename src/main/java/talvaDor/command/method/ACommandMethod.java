package talvaDor.command.method;

import talvaDor.command.ICommand;

/**
 * Base for commands acting on the object named by id. getType always returns 2. The same id is
 * looked up in gObject and in LeoState.
 */
public abstract class ACommandMethod implements ICommand {

  private final int type = 2;		// type of the command
  protected int creationNumber;			// used to get Command from Painter
  protected String id;			// contains the identifier 
  protected String method;			// contains the name of the method
  protected String[] parameter;		// contains the parameters
  protected boolean executed = false;	// is true when the command 
  // has been executed or is not in execution

  public ACommandMethod(String id, String method, String[] parameter) {
    this.id = id;
    this.method = method;
    this.parameter = parameter;
  }

  /**
   * Return the command string
   *
   * POST: RETURN contains a string with the command
   */
  public String getCommand() {
    // Returns the method name, not the target id.
    return method;
  }

  /**
   * Return an array with the command's parameters
   *
   * POST: RETURN is an array with the command's parameters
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
    // Any failure, including null or non-numeric text, yields 0, the same as a literal "0".
    try {
      return (Integer.parseInt(param));
    } catch (Exception ex) {
      return 0;
    }
  }
}
