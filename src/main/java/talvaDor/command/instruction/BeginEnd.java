package talvaDor.command.instruction;

import lorbeNia.LeoState;

import talvaDor.animation.GraphicObjects;
import talvaDor.animation.Painter;
import talvaDor.command.ICommand;
import talvaDor.command.definition.ACommandDefinition;

import java.awt.Graphics;
import java.util.Vector;

/**
 * Runs its child commands as one command. Each call steps every unfinished child once, and the
 * block reports unfinished while any child does.
 */
public class BeginEnd extends ACommandInstruction {


  /** Vector with the commands inside the block to be executed */
  protected Vector vCommands = new Vector(3, 1); // add a more int of space every time
                                                 // it gets full
  /** true if this method gets executed for the first time */
  protected boolean firstTime = true;
  /** true if this method gets re-executed for the first time */
  protected boolean goingBackFirstTime = false;
  /** true if this method gets not-re-executed for the first time */
  protected boolean goingOnFirstTime = true;

  public BeginEnd(String instruction, String[] parameter) {
    super(instruction, parameter);
  }

  /**
   * This method executes the commands of the block like a single command:
   * in order when going forward, in reverse order when going back
   *
   * @param painter the Paint object that calls this method
   * @param g the graphic context used to execute the command
   * @param gObject the object containing the graphic objects
   * @return boolean: true if the command hasn't finished to execute, otherwise
   * returns false PRE: (this contains the command that will be executed)
   */
  public boolean toExecute(Painter painter, Graphics g, GraphicObjects gObject) {
    boolean finish = false;

    // Se e' la prima volta che lo eseguo
    if (firstTime) {
      // Only on the first run after construction or Reset, definitions (type 1) are added to
      // gObject. This happens before any child executes in the same call.
      for (int i = 0; i < vCommands.size(); i++) {
        // Aggiungo tutte le definizioni presenti nel BeginEnd
        if (((ICommand) vCommands.get(i)).getType() == 1) {
          gObject.add(vCommands.get(i));
        }
      }
      firstTime = false;
    }
    // Se il verso di esecuzione e' all'indietro eseguo i comandi
    // memorizzati nel vettore partendo dall'ultimo
    if (painter.isReverse()) {
      // Se e' la prima volta che ripasso nel BeginEnd, torno indietro partendo
      // dall'ultimo comando
      if (goingBackFirstTime) {
        for (int i = vCommands.size() - 1; i >= 0; i--) {
          // |= does not short-circuit, so every child runs on entry even after one returns true.
          // Finished ones are run too.
          finish |= ((ICommand) vCommands.get(i)).toExecute(painter, g, gObject);
        }
        // Flipping both flags makes the next pass in the opposite direction start by running all
        // children again.
        goingOnFirstTime = true;
        goingBackFirstTime = false;
      } // Altrimenti eseguo solo i comandi non ancora terminati
      else {
        for (int i = vCommands.size() - 1; i >= 0; i--) {
          // Later frames skip children that already report finished.
          if (!((ICommand) vCommands.get(i)).HasFinish()) {
            finish |= ((ICommand) vCommands.get(i)).toExecute(painter, g, gObject);
          }
        }
      }
      // Once the block has been fully stepped back, its definitions are marked inactive.
      if (!finish) {
        for (int i = vCommands.size() - 1; i >= 0; i--) {
          if (((ICommand) vCommands.get(i)).getType() == 1) {
            ((ACommandDefinition) vCommands.get(i)).setActive(false);
          }
        }
      }
    } // se il verso e' in avanti
    else {
      // Se e' la prima volta che passo nel BeginEnd, vado avanti partendo
      // dal primo comando
      if (goingOnFirstTime) {
        for (int i = 0; i < vCommands.size(); i++) {
          finish |= ((ICommand) vCommands.get(i)).toExecute(painter, g, gObject);
        }
        goingOnFirstTime = false;
        goingBackFirstTime = true;
      } // Altrimenti eseguo solo i comandi non ancora terminati
      else {
        for (int i = 0; i < vCommands.size(); i++) {
          if (!((ICommand) vCommands.get(i)).HasFinish()) {
            finish |= ((ICommand) vCommands.get(i)).toExecute(painter, g, gObject);
          }
        }
      }
    }
    // Finished only when no child asked for another frame.
    executed = !finish;
    return finish;
  }

  /**
   * Adds a command to the vector of commands in the block
   *
   * @param c the command to be added POST: The command parameter has been added
   * to the vector of commands
   */
  public void addCommand(ICommand c) {
    // A null command is silently ignored.
    if (c != null) {
      this.vCommands.add(c); // add the command in the vector
    }
  }

  /**
   * reset the variable of the class (used if more than one cycle is present)
   *
   */
  public void Reset() {
    // Restores first-run state, so definitions are added to gObject again on the next run.
    // Children are reset as well.
    this.firstTime = true;
    this.goingOnFirstTime = true;
    this.goingBackFirstTime = false;

    for (int i = 0; i < vCommands.size(); i++) {
      ((ICommand) vCommands.get(i)).Reset();
    }
  }

  /**
   * The block contributes nothing to the builder state.
   */
  public void modifyBuilderState(LeoState s) {
  	return;
  }
}
